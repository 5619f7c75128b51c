/*
 * Declares an RxCache provider for user lists. Results stay valid for two minutes per DynamicKey,
 * an EvictProvider can force a reload, and Reply wraps the data together with where it came from.
 */
package cn.ralsavex.videoleap.mvp.model.api.cache;

import cn.ralsavex.videoleap.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried, EvictProvider evictProvider);

}
