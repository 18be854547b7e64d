// Stand-in for the banner library's ImageLoader, which no registry here serves: only the member
// that HomeFragment.GlideImageLoader overrides.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
