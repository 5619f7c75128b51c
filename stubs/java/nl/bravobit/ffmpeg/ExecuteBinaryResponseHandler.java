package nl.bravobit.ffmpeg;

/**
 * Stand-in for FFmpeg-Android's ExecuteBinaryResponseHandler (not served): the callbacks of one
 * FFmpeg.execute run, all on the main thread; each does nothing until a subclass overrides it.
 */
public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
