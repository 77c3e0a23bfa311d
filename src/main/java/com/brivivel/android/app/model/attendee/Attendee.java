/*
 * An attendee record usable wherever a SearchableItem or HasPriority is wanted: its id is the
 * record id, its title is the name on its badge, and its priority is the stored field.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;

/**
 * An attendee of the event, shown by the badge they wear there.
 */
public class Attendee implements SearchableItem, HasPriority {

    public String id;
    public Badge badge;
    public Profile profile;
    public int priority;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        // Needs both badge and badge.attrs set; a null at either step makes this throw.
        return badge.attrs.name;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
