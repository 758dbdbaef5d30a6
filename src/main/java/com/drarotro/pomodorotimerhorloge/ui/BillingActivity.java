package com.drarotro.pomodorotimerhorloge.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b1_2;

import com.drarotro.pomodorotimerhorloge.billing.BillingDataSource;
import com.drarotro.pomodorotimerhorloge.settings.PreferenceHelper;
import com.drarotro.pomodorotimerhorloge.viewmodel.MainBillingViewModel;

import j7.l_2;

import k7.i_2;
import k7.n_2;
import k7.o_2;
import k7.u_2;

import z6.e_2;
import z6.q_2;

public abstract class BillingActivity extends InjectableActivity {

    private static final String TAG = "ActivityWithBilling";

    public PreferenceHelper preferenceHelper;

    public static final Companion Companion = new Companion(null);

    /**
     * Held lazily and read through getValue(). It is built in the constructor from the activity's
     * store and factory producers.
     */
    private final e_2 mainBillingViewModel;

    private final MainBillingViewModel getMainBillingViewModel() {
        return (com.drarotro.pomodorotimerhorloge.viewmodel.MainBillingViewModel) mainBillingViewModel.getValue();
    }

    private static final void invokeOnPurchased(l_2 function, Object p1) {
        function.j(p1);
    }

    private static final void invokeOnProStatus(l_2 function, Object p1) {
        function.j(p1);
    }

    public BillingActivity() {
        ViewModelFactoryProducer factoryProducer;
        factoryProducer = new ViewModelFactoryProducer(this);
        // Both producers keep this activity and only read its store and factory when invoked.
        mainBillingViewModel = new b1_2<>(u_2.b(MainBillingViewModel.class), new
        com.drarotro.pomodorotimerhorloge.ui.ViewModelStoreProducer(this), factoryProducer);
    }

    /**
     * Takes a string resource id, such as the premium message shown after a purchase.
     */
    public abstract void showMessage(int stringId);

    public final PreferenceHelper getPreferenceHelper() {
        PreferenceHelper helper = preferenceHelper;
        if (helper != null) {
            return helper;
        }
        // Throws: the field was not injected yet
        n_2.r("preferenceHelper");
        // Only reached if the call above returns, in which case the caller gets null.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveData purchaseLiveData = getMainBillingViewModel().getPurchaseEvent();
        final class PurchaseObserver extends o_2 implements l_2 {
            PurchaseObserver() {
                super(1);
            }

            /**
             * The product id is only logged. Any purchase event sets the pro flag to true.
             */
            public final void onPurchased(String productId) {
                Log.d(TAG, productId + " was purchased");
                BillingActivity.this.getPreferenceHelper().setPro(true);
                BillingActivity.this.showMessage(com.drarotro.pomodorotimerhorloge.R.string.message_premium);
            }

            @Override
            public Object j(Object o) {
                onPurchased((String) o);
                return q_2.a;
            }
        }
        l_2 purchaseObserver = new PurchaseObserver();
        purchaseLiveData.h(this, o -> invokeOnPurchased(purchaseObserver, o));
        // The repository's lifecycle observer is added between the two LiveData registrations, so
        // it follows this activity's lifecycle.
        getLifecycle().a(getMainBillingViewModel().getBillingLifecycleObserver());
        LiveData proStatusLiveData = getMainBillingViewModel().getProUpgradeState();
        final class ProStatusObserver extends o_2 implements l_2 {
            ProStatusObserver() {
                super(1);
            }

            public final void onProductState(BillingDataSource.ProductState state) {
                // INVALID leaves the stored pro flag unchanged. Any other state except PURCHASED
                // sets it to false, so a later state can revoke an earlier purchase event.
                if (state != BillingDataSource.ProductState.INVALID) {
                    boolean newProState = state == BillingDataSource.ProductState.PURCHASED;
                    Log.d(TAG, "Set PRO to: " + newProState);
                    BillingActivity.this.getPreferenceHelper().setPro(newProState);
                }
            }

            @Override
            public Object j(Object o) {
                onProductState((BillingDataSource.ProductState) o);
                return q_2.a;
            }
        }
        l_2 proStatusObserver = new ProStatusObserver();
        proStatusLiveData.h(this, o -> invokeOnProStatus(proStatusObserver, o));
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        /**
         * The marker argument is ignored.
         */
        public Companion(i_2 marker) {
            this();
        }
    }
}
