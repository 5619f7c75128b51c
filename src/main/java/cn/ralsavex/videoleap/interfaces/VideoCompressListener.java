/*
 * FFmpeg binary response handler whose success and failure callbacks do nothing; subclasses
 * override what they need.
 */
package cn.ralsavex.videoleap.interfaces;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;

public class VideoCompressListener extends ExecuteBinaryResponseHandler {

   @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFailure(String message) {
    }
}
