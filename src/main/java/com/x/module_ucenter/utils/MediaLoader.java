/*
 * Image loader for the album picker, backed by Glide. The AlbumFile overload passes the file's
 * path to the String overload, which builds the request options and loads the image into the view.
 */
package com.x.module_ucenter.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class MediaLoader implements AlbumLoader {

    @Override
    public void load(ImageView imageView, AlbumFile albumFile) {
        // Only the path of the AlbumFile is used, so both overloads share one Glide request setup.
        load(imageView, albumFile.getPath());
    }

    @Override
    public void load(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // The thumbnail request loads the same url without these options, so its result can show
        // in the view before the main request finishes.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .thumbnail(Glide.with(imageView.getContext()).load(url))
                .into(imageView);
    }
}
