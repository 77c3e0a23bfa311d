package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the current event's id (null at the app's own stage), or a store kept for that event.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EventId {
}
