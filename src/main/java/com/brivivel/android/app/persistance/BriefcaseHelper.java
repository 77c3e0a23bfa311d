package com.brivivel.android.app.persistance;

/**
 * Keeps the user's briefcases (bookmarks, notes, ratings, read and clear marks) and syncs them with the backend.
 */
public class BriefcaseHelper {
}
