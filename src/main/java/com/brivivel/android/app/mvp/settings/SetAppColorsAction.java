/*
 * Unlike the other View actions here, it holds the View from bindView itself and applies each
 * AppearanceSettings.Colors value it receives, so it does not go through withView.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;

import rx.functions.Action1;

final class SetAppColorsAction implements Action1 {

		private final CredentialsModificationPresenter.View view;

		private SetAppColorsAction(CredentialsModificationPresenter.View view) {
				this.view = view;
		}

		public static Action1 create(CredentialsModificationPresenter.View view) {
				return new SetAppColorsAction(view);
		}

		@Override
		public void call(Object x) {
				view.setAppColors((AppearanceSettings.Colors) x);
		}
}
