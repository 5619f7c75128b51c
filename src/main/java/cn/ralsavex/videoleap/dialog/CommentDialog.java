/*
 * Keeps the requested hint visibility in mShowHint so toggle works before the layout exists.
 * btn_comment dismisses the dialog before the listener is notified.
 */
package cn.ralsavex.videoleap.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.ralsavex.videoleap.R;

/**
 * Asks the user to rate the app. Its button reports CommentClickListener.onCommentClick;
 * toggle(true) shows the reminder that the rating was not finished.
 */
public class CommentDialog extends Dialog {

    public interface CommentClickListener {
        void onCommentClick();
    }

    private CommentClickListener mListener;
    private View mHint;
    private boolean mShowHint;

    public CommentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        mHint = findViewById(R.id.tv_comment_hint);
        // Applies any toggle call made before onCreate, when mHint was still null.
        toggle(mShowHint);
        findViewById(R.id.btn_comment).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCommentClick();
            }
        });
    }

    public void setListener(CommentClickListener listener) {
        mListener = listener;
    }

    /**
     * Example: toggle(true) before show() only stores true, and onCreate then makes the hint
     * VISIBLE. After onCreate it changes the view at once, with GONE also removing the hint's
     * space.
     */
    public void toggle(boolean showHint) {
        mShowHint = showHint;
        if (mHint != null) {
            mHint.setVisibility(showHint ? View.VISIBLE : View.GONE);
        }
    }
}
