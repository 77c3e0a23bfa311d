/*
 * Connects a session row's holder to its views through ButterKnife. The favorite button, title,
 * description and tracks view are required and throw if absent. The now marker and the start and
 * end time views are looked up as optional, so they are null in layouts that lack them, and code
 * using the holder must check them for null. unbind clears all seven fields and throws on a second
 * call.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.SessionNowView;
import com.brivivel.android.app.widget.TracksStrokesView;

/**
 * Binds the views of a session row; mSessionNowView, startTimeView and endTimeView are optional,
 * as not every session layout has them.
 */
public class SessionDelegate$SessionViewHolder_ViewBinding implements Unbinder {
  private SessionDelegate.SessionViewHolder target;

  public SessionDelegate$SessionViewHolder_ViewBinding(SessionDelegate.SessionViewHolder target, View source) {
    this.target = target;

    target.favoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_button, "field 'favoriteButton'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
    // The tracks view must be the app's TracksStrokesView, not a plain View.
    target.tracksView = Utils.findRequiredViewAsType(source, R.id.tracks_view, "field 'tracksView'", TracksStrokesView.class);
    // findOptionalViewAsType returns null when the id is absent instead of throwing, although a
    // view of the wrong class still fails.
    target.mSessionNowView = Utils.findOptionalViewAsType(source, R.id.session_now_view, "field 'mSessionNowView'", SessionNowView.class);
    target.startTimeView = Utils.findOptionalViewAsType(source, R.id.start_time_view, "field 'startTimeView'", TextView.class);
    target.endTimeView = Utils.findOptionalViewAsType(source, R.id.end_time_view, "field 'endTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    SessionDelegate.SessionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteButton = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.tracksView = null;
    // Optional fields are nulled as well; assigning null to an already null field does no harm.
    target.mSessionNowView = null;
    target.startTimeView = null;
    target.endTimeView = null;
  }
}
