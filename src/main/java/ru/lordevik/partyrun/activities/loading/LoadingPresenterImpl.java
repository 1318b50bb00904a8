package ru.lordevik.partyrun.activities.loading;

/**
 * Connects the view and the interactor. Success reaches the view through navigateToMain, an error
 * through error().
 */
class LoadingPresenterImpl implements LoadingPresenter, LoadingInteractor.OnGetTokenFinishedListener {

    private LoadingView loadingView;
    private LoadingInteractor loadingInteractor;

    public LoadingPresenterImpl(LoadingView loadingView) {
        this.loadingView = loadingView;
        this.loadingInteractor = new LoadingInteractorImpl();
    }


    @Override
    public void getToken() {
        loadingInteractor.getToken(this);
    }

    @Override
    public void onSuccess(String token) {
        loadingView.navigateToMain(token);
    }

    @Override
    public void onError() {
        loadingView.error();
    }

}
