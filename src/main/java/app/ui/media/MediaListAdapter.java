/*
 * Shows a list of file paths as rows with a name, a size and a thumbnail chosen by the media type
 * given at construction. onCreateViewHolder inflates media_list_item, and MediaViewHolder looks up
 * its views once. onBindViewHolder then fills them from the path at that position and attaches a
 * FileOpenListener, which uses this adapter's context to open the file. The list is held by
 * reference, so whoever owns it must notify the adapter after changing it.
 */
package app.ui.media;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmenix.all.storysaver.status.saver.R;

import com.bumptech.glide.Glide;
import d.b.a.j;
import d.b.a.o.o.b.i;
import d.b.a.o.o.b.k;
import d.b.a.s.f;

import java.io.File;
import java.util.List;

public class MediaListAdapter extends RecyclerView.Adapter {

    public List<String> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Picks the thumbnail branch: 1 or 2 pass the file to Glide, 3 shows the doc_images icon, and
     * any other value, 0 included, shows music_file.
     */
    public int mediaType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MediaViewHolder viewHolder = (MediaViewHolder) holder;

        String path = items.get(position);
        File file = new File(path);
        // A missing file shows its name only, so a reused row keeps nothing of the file it showed.
        if (file.exists()) {
            viewHolder.nameView.setText(file.getName());
            // Formatter picks the unit from the byte count, so the text reads like "Size: 1.5 MB"
            // rather than a raw number of bytes.
            viewHolder.sizeView.setText("Size: " + Formatter.formatFileSize(context, file.length()));

            switch (mediaType) {
                case 1:
                case 2:

                    // Thumbnail request with shared, lazily created crop options
                    j request = Glide.with(context).c();
                    request.G = file;
                    request.M = true;
                    if (f.B == null) {
                        f options = new f().b(k.c, new i());
                        options.a();
                        f.B = options;
                    }
                    request.a(f.B).into(viewHolder.thumbnail);

                    break;
                case 3:
                    viewHolder.thumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.doc_images));
                    break;
                default:
                    viewHolder.thumbnail.setImageDrawable(context.getResources().getDrawable(R.drawable.music_file));
                    break;
            }

        } else {
            viewHolder.nameView.setText(file.getName());
            viewHolder.sizeView.setText("");
            viewHolder.thumbnail.setImageDrawable(null);
        }

        // Set on every bind, whether the file exists or not, so a recycled row never keeps the
        // listener of the file it showed before.
        viewHolder.container.setOnClickListener(new FileOpenListener(this, file));
    }

    public MediaListAdapter(Context context, List<String> items, int mediatype) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        mediaType = mediatype;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.media_list_item, parent, false);
        return new MediaViewHolder(view);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameView;
        public TextView sizeView;
        public LinearLayout container;

        /**
         * Lookups happen once per inflated row; if media_list_item lacks one of these ids, that
         * field stays null and binding fails.
         */
        public MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            nameView = itemView.findViewById(R.id.fileName);
            sizeView = itemView.findViewById(R.id.fileSize);
            container = itemView.findViewById(R.id.topLayout);
        }
    }
}
