/*
 * Bottom-anchored dialog with an EditText and a send button, built in code instead of from a
 * layout. When send is clicked, the input is trimmed, non-empty text goes to the SendListener, and
 * then the dialog dismisses. The window fills the screen width, has a transparent background and
 * asks for the soft keyboard when shown.
 */
package com.huawei.weplayer.comment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Bottom input bar for writing a comment. The text is handed to the SendListener and the dialog
 * closes; empty input is not sent.
 */
public class CommentDialog extends DialogFragment {
    private final String hint;
    private final SendListener sendListener;

    /**
     * Needed because the framework re-creates fragments through a no-arg constructor; a dialog
     * re-created this way has no hint and no listener, so send only closes it.
     */
    public CommentDialog() {
        this(null, null);
    }

    public CommentDialog(String hint, SendListener sendListener) {
        this.hint = hint;
        this.sendListener = sendListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 8dp to pixels; for example, at density 2.0 the padding is 16 px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        final EditText etComment = new EditText(requireContext());
        etComment.setHint(hint);
        Button btnSend = new Button(requireContext());
        btnSend.setText("发送");
        // Width 0 with weight 1 lets the input take all the space the send button leaves.
        root.addView(etComment, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(btnSend, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces counts as empty and the dialog
                // stays open.
                String text = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                if (sendListener != null) {
                    sendListener.sendComment(text);
                }
                // Runs after the listener, so the listener receives the text before the dialog
                // closes.
                dismiss();
            }
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow may return null, and then the window settings are skipped.
        if (window != null) {
            // A transparent window background means only the white root shows, without the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Opens the keyboard when the dialog appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    public interface SendListener {
        void sendComment(String inputText);
    }
}
