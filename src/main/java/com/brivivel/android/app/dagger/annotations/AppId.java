package com.brivivel.android.app.dagger.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies the current app's id, or a store kept for the whole app.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AppId {
}
