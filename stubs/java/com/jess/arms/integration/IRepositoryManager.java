package com.jess.arms.integration;

/**
 * Stand-in for the MVP framework's IRepositoryManager (not served): models obtain their Retrofit
 * services here.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
