/*
 * Keeps a grid cell's thumbnail view so recycled cells skip the lookup.
 */
package com.mivorio.dev159548.app217761;

import android.widget.ImageView;

final class IndexViewHolder {
    ImageView thumbnail = null;
}
