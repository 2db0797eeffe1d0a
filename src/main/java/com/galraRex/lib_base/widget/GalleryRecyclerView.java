/*
 * Image-picking grid. The constructor reads maxNumber (default 9, at least 1), builds the
 * GalleryAdapter and sets a 4-column grid unless the layout gave a manager. Tapping the "+" cell
 * calls openPicker, which attaches or reuses a PickFragment on the hosting activity and starts the
 * system picker with the number of free slots. The fragment's onActivityResult copies each
 * returned image through copyToCache and hands the results to mAdapter.addAll, which stops at
 * maxNumber. The adapter's data list is the only record of the picks, and the fragment reaches the
 * grid only through the reference that pick stores.
 */
package com.galrarex.lib_base.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galrarex.lib_base.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images (layout gv_filter_image per cell) with a "+" cell at the end while fewer
 * than maxNumber are picked. The "+" cell opens the system image picker; each picked image is
 * copied into the app's cache, so its LocalMedia realPath is a readable file, and the delete mark
 * on a cell removes that image. The picked images are mAdapter.getData().
 */
public class GalleryRecyclerView extends RecyclerView {

    private static final String TAG = "GalleryRecyclerView";

    public final GalleryAdapter mAdapter;

    public GalleryRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int maxNumber = 9;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalleryRecyclerView);
            maxNumber = a.getInt(R.styleable.GalleryRecyclerView_maxNumber, maxNumber);
            a.recycle();
        }
        // Math.max turns a maxNumber of 0 or below into 1, so at least one image can always be
        // added.
        mAdapter = new GalleryAdapter(this, Math.max(maxNumber, 1));
        // A layoutManager named in XML is already set by the RecyclerView constructor and is kept.
        if (getLayoutManager() == null) {
            setLayoutManager(new GridLayoutManager(context, 4));
        }
        setAdapter(mAdapter);
    }

    /** Opens the system picker through a window-less fragment of the hosting activity. */
    void openPicker() {
        FragmentActivity activity = findActivity(getContext());
        if (activity == null) {
            Log.e(TAG, "not in a FragmentActivity, cannot pick images");
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // Committing a fragment transaction after state is saved would throw, so a tap at that
        // point does nothing.
        if (fm.isStateSaved()) {
            return;
        }
        // Reusing the fragment found by tag keeps repeated taps from stacking extra fragments.
        PickFragment fragment = (PickFragment) fm.findFragmentByTag(PickFragment.FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PickFragment();
            // commitNow attaches the fragment at once, which pick's startActivityForResult needs.
            fm.beginTransaction().add(fragment, PickFragment.FRAGMENT_TAG).commitNow();
        }
        // Free slots: for example, maxNumber 9 with 7 picked gives 2.
        fragment.pick(this, mAdapter.maxNumber - mAdapter.data.size());
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps wrappers until a FragmentActivity turns up; a chain that ends without one yields
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The picked images and the "+" cell. */
    public static class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {
        private static final int TYPE_IMAGE = 0;
        private static final int TYPE_ADD = 1;

        private final GalleryRecyclerView gallery;
        private final int maxNumber;
        /**
         * getData hands out this list itself, so changes made through it are not notified to the
         * adapter.
         */
        private final List<LocalMedia> data = new ArrayList<>();

        GalleryAdapter(GalleryRecyclerView gallery, int maxNumber) {
            this.gallery = gallery;
            this.maxNumber = maxNumber;
        }

        /** The picked images, in the order they were picked. */
        public List<LocalMedia> getData() {
            return data;
        }

        /** Adds picked images, as many as still fit under maxNumber. */
        void addAll(List<LocalMedia> picked) {
            for (LocalMedia media : picked) {
                // The system picker does not cap a multiple selection, so extras are dropped here:
                // with 7 of 9 picked, choosing 3 keeps the first 2.
                if (data.size() < maxNumber) {
                    data.add(media);
                }
            }
            // A full refresh is used because reaching maxNumber also removes the "+" cell.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // For example, with maxNumber 9, 3 images give 4 items including "+", and 9 images
            // give 9 items and no "+".
            return data.size() < maxNumber ? data.size() + 1 : data.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < data.size() ? TYPE_IMAGE : TYPE_ADD;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_filter_image, parent, false);
            Holder holder = new Holder(root);
            if (viewType == TYPE_ADD) {
                // The whole "+" cell is the tap target; image cells react only on their delete
                // mark.
                root.setOnClickListener(v -> gallery.openPicker());
            } else {
                holder.ivDel.setOnClickListener(v -> {
                    // Position is read at tap time because holders are reused and positions shift
                    // after each removal; NO_POSITION or a stale index does nothing.
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && position < data.size()) {
                        data.remove(position);
                        // A full refresh is used because removing from a full grid brings the "+"
                        // cell back.
                        notifyDataSetChanged();
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (getItemViewType(position) == TYPE_ADD) {
                // Any Glide request on this ImageView is cleared first, so a load still under way
                // cannot replace the icon.
                Glide.with(holder.fiv).clear(holder.fiv);
                holder.fiv.setImageResource(android.R.drawable.ic_input_add);
                holder.ivDel.setVisibility(View.GONE);
                return;
            }
            LocalMedia media = data.get(position);
            // Loads the cached copy made by copyToCache; centerCrop fills the cell and crops
            // whatever overflows.
            Glide.with(holder.fiv).load(new File(media.getRealPath())).centerCrop().into(holder.fiv);
            holder.ivDel.setVisibility(View.VISIBLE);
        }

        public static class Holder extends RecyclerView.ViewHolder {
            final ImageView fiv;
            final View ivDel;

            Holder(View root) {
                super(root);
                fiv = root.findViewById(R.id.fiv);
                ivDel = root.findViewById(R.id.iv_del);
            }
        }
    }

    /** Window-less fragment that starts the picker for a GalleryRecyclerView and takes its result. */
    public static class PickFragment extends Fragment {
        static final String FRAGMENT_TAG = "GalleryRecyclerView.pick";
        /**
         * Only results carrying this request code are handled; fragment request codes must fit in
         * 16 bits.
         */
        private static final int REQUEST_PICK = 0x6A11;

        /**
         * Set only by pick and never saved, so a recreated fragment has null here and drops its
         * result.
         */
        private GalleryRecyclerView gallery;

        /**
         * A public no-argument constructor lets the FragmentManager recreate the fragment.
         */
        public PickFragment() {
        }

        @SuppressWarnings("deprecation")
        void pick(GalleryRecyclerView gallery, int remaining) {
            this.gallery = gallery;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, remaining > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
            super.onActivityResult(requestCode, resultCode, result);
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || result == null) {
                return;
            }
            if (gallery == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            // A multiple pick arrives as ClipData; a single pick may come only as getData, which
            // is the fallback.
            ClipData clip = result.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (result.getData() != null) {
                uris.add(result.getData());
            }
            List<LocalMedia> picked = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                // The index keeps file names distinct within one batch, where several copies can
                // share the same millisecond.
                LocalMedia media = copyToCache(requireContext(), uris.get(i), i);
                if (media != null) {
                    picked.add(media);
                }
            }
            gallery.mAdapter.addAll(picked);
        }

        /** Copies the picked image into cache/gallery and describes it; null if it cannot be read. */
        private static LocalMedia copyToCache(Context context, Uri uri, int index) {
            if (uri == null) {
                return null;
            }
            ContentResolver resolver = context.getContentResolver();
            String mimeType = resolver.getType(uri);
            // The extension comes from the MIME type, so image/png gives png; an unknown type
            // falls back to jpg.
            String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            File dir = new File(context.getCacheDir(), "gallery");
            // If the directory cannot be made, opening the output throws an IOException, which the
            // catch below handles.
            dir.mkdirs();
            File file = new File(dir, "img_" + System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
            // The output file is created before in is checked, so the null case deletes it; both
            // streams are closed on every path.
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    file.delete();
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | SecurityException e) {
                Log.e(TAG, "cannot read " + uri + ": " + e);
                file.delete();
                return null;
            }
            LocalMedia media = new LocalMedia();
            // path keeps the content Uri as text, and realPath keeps the cached file that the grid
            // loads.
            media.setPath(uri.toString());
            media.setRealPath(file.getAbsolutePath());
            media.setMimeType(mimeType == null ? "image/jpeg" : mimeType);
            media.setFileName(file.getName());
            media.setSize(file.length());
            return media;
        }
    }
}
