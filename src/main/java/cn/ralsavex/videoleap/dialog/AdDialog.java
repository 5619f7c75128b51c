/*
 * Loads the URL given to the constructor into iv_ad with Glide once onCreate sets the layout, and
 * dismisses the dialog when tv_ad_close is tapped.
 */
package cn.ralsavex.videoleap.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import cn.ralsavex.videoleap.R;

import com.bumptech.glide.Glide;

/**
 * Shows the splash-ad image from the settings; a tap on it reports AdClickListener.onAdClick.
 */
public class AdDialog extends Dialog {

    public interface AdClickListener {
        void onAdClick();
    }

    private final String mMediaUrl;
    private AdClickListener mListener;

    public AdDialog(Context context, String mediaUrl) {
        super(context);
        mMediaUrl = mediaUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ad);
        ImageView image = findViewById(R.id.iv_ad);
        Glide.with(getContext()).load(mMediaUrl).into(image);
        // The listener is read at tap time, so setListener works before or after show(). With no
        // listener set, a tap does nothing, and the tap itself never dismisses the dialog.
        image.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClick();
            }
        });
        findViewById(R.id.tv_ad_close).setOnClickListener(v -> dismiss());
    }

    public void setListener(AdClickListener listener) {
        mListener = listener;
    }
}
