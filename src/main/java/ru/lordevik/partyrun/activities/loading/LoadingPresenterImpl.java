package ru.lordevik.partyrun.activities.loading;

/**
 * Connects the view and the interactor. Success reaches the view through navigateToMain, an error
 * through error().
 */
class LoadingPresenterImpl implements LoadingPresenter, LoadingInteractor.OnGetTokenFinishedListener {

    private LoadnigView loadnigView;
    private LoadingInteractor loadingInteractor;

    public LoadingPresenterImpl(LoadnigView loadnigView) {
        this.loadnigView = loadnigView;
        this.loadingInteractor = new LoadingInteractorImpl();
    }


    @Override
    public void getToken() {
        loadingInteractor.getToken(this);
    }

    @Override
    public void onSuccess(String token) {
        loadnigView.navigateToMain(token);
    }

    @Override
    public void onError() {
        loadnigView.error();
    }

}
