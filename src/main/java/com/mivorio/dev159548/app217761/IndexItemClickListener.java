/*
 * Opens the full gallery at the tapped index entry and passes the grid position as the
 * index_position extra.
 */
package com.mivorio.dev159548.app217761;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class IndexItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery13272_Index indexActivity;

    IndexItemClickListener(Gallery13272_Index activity) {
        this.indexActivity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            // The class is looked up by name; if it cannot be found, the exception is swallowed
            // and the tap does nothing.
            Class cls = Class.forName("com.mivorio.dev159548.app217761.Gallery13272");
            Intent intent = new Intent(this.indexActivity, cls);
            // Activities above an existing gallery instance are finished instead of stacking a new
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            this.indexActivity.startActivity(intent);
        } catch (ClassNotFoundException ex) {
        }
    }
}
