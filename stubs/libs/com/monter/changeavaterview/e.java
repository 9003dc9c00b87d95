// Stand-in for the com.monter.changeavaterview avatar picker, written for this project: only what the app uses,
// under the (obfuscated) names the app calls: e.e_2() is the builder, c(listener) sets the listener, a() builds
// the dialog. The dialog offers the gallery (system picker for image/*); the picked image is copied to a cache
// file and its file Uri goes to the listener (pick(Uri) does the same for a Uri in hand), then it closes.
package com.monter.changeavaterview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class e extends DialogFragment {

    public interface OnPictureSelectedListener {
        void onSelected(Uri uri);
    }

    public static class e_2 {
        private OnPictureSelectedListener listener;

        public e_2 c(OnPictureSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public e a() {
            e dialog = new e();
            dialog.listener = listener;
            return dialog;
        }
    }

    private OnPictureSelectedListener listener;
    private ActivityResultLauncher<String> galleryLauncher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                pick(uri);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView gallery = new ImageView(requireContext());
        gallery.setImageResource(android.R.drawable.ic_menu_gallery);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        gallery.setPadding(pad, pad, pad, pad);
        gallery.setOnClickListener(v -> galleryLauncher.launch("image/*"));
        return gallery;
    }

    /** Hands the picked image to the listener as a file Uri (a content Uri is copied to a cache file first). */
    public void pick(Uri uri) {
        Uri picked = uri;
        if (!"file".equals(uri.getScheme())) {
            File out = new File(requireContext().getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
                picked = Uri.fromFile(out);
            } catch (IOException | RuntimeException ex) {
                dismissAllowingStateLoss();
                return;
            }
        }
        if (listener != null) {
            listener.onSelected(picked);
        }
        dismissAllowingStateLoss();
    }
}
