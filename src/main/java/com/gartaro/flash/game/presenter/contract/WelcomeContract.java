/*
 * Splash contract: WelcomePresenter drives the View, checking isActive before each countdown tick
 * and calling setSkipTime with the seconds left.
 */
package com.gartaro.flash.game.presenter.contract;

public interface WelcomeContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showError(String msg);

        boolean isActive();

        void showContent(String imageUrl, String link, boolean isDefault);

        void jumpToMain();

        void closeWelcomeActivity();

        void setSkipTime(int showTime);

        void showLoadingDialog();

        void closeLoadingDialog();

        void showFirstLogo();
    }

    interface Presenter {
        void login();
    }
}
