/*
 * Base activity that keeps the stored pro flag in step with billing state. onCreate observes the
 * purchase events and pro-upgrade state of a MainBillingViewModel scoped to this activity and
 * writes the result through PreferenceHelper.setPro. It also attaches the repository's lifecycle
 * observer to this activity's lifecycle. Subclasses supply showMessage to tell the user about a
 * completed purchase. The observers need the injected preferenceHelper, which InjectableActivity
 * sets when the activity's context becomes available.
 */
package com.drarotro.pomodorotimerhorloge.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.drarotro.pomodorotimerhorloge.R;
import com.drarotro.pomodorotimerhorloge.billing.BillingDataSource;
import com.drarotro.pomodorotimerhorloge.settings.PreferenceHelper;
import com.drarotro.pomodorotimerhorloge.viewmodel.MainBillingViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.Unit;

import javax.inject.Inject;

public abstract class BillingActivity extends InjectableActivity {

    private static final String TAG = "ActivityWithBilling";

    @Inject
    public PreferenceHelper preferenceHelper;

    public static final Companion Companion = new Companion(null);

    /**
     * Built on the first getValue call from this activity's ViewModelStore and default factory, so
     * the same view model is returned for as long as that store keeps it.
     */
    private final Lazy mainBillingViewModel;

    private final MainBillingViewModel getMainBillingViewModel() {
        return (MainBillingViewModel) mainBillingViewModel.getValue();
    }

    private static final void invokeOnPurchased(Function1 function, Object p1) {
        function.invoke(p1);
    }

    private static final void invokeOnProStatus(Function1 function, Object p1) {
        function.invoke(p1);
    }

    public BillingActivity() {
        mainBillingViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainBillingViewModel.class),
                new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this));
    }

    /**
     * Receives a string resource id; called after each purchase event.
     */
    public abstract void showMessage(int stringId);

    public final PreferenceHelper getPreferenceHelper() {
        // Callers never get null back: either the injected helper or an exception.
        if (preferenceHelper != null) {
            return preferenceHelper;
        }
        // Throws: the field was not injected yet
        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveData purchaseLiveData = getMainBillingViewModel().getPurchaseEvent();
        final class PurchaseObserver extends Lambda implements Function1 {
            PurchaseObserver() {
                super(1);
            }

            public final void onPurchased(String productId) {
                Log.d(TAG, productId + " was purchased");
                // Every purchase event marks the user pro and shows the premium message, whatever
                // product id arrived.
                BillingActivity.this.getPreferenceHelper().setPro(true);
                BillingActivity.this.showMessage(R.string.message_premium);
            }

            @Override
            public Object invoke(Object o) {
                onPurchased((String) o);
                return Unit.INSTANCE;
            }
        }
        Function1 purchaseObserver = new PurchaseObserver();
        // With this activity as owner, values arrive only while it is at least started, and the
        // observer is removed when it is destroyed.
        purchaseLiveData.observe(this, o -> invokeOnPurchased(purchaseObserver, o));
        // The repository's observer then follows this activity's lifecycle events.
        getLifecycle().addObserver(getMainBillingViewModel().getBillingLifecycleObserver());
        LiveData proStatusLiveData = getMainBillingViewModel().getProUpgradeState();
        final class ProStatusObserver extends Lambda implements Function1 {
            ProStatusObserver() {
                super(1);
            }

            public final void onProductState(BillingDataSource.ProductState state) {
                // INVALID leaves the stored flag as it is, so an unknown state never revokes pro;
                // any other state sets pro to whether it equals PURCHASED, so a state other than
                // PURCHASED turns pro off.
                if (state != BillingDataSource.ProductState.INVALID) {
                    boolean newProState = state == BillingDataSource.ProductState.PURCHASED;
                    Log.d(TAG, "Set PRO to: " + newProState);
                    BillingActivity.this.getPreferenceHelper().setPro(newProState);
                }
            }

            @Override
            public Object invoke(Object o) {
                onProductState((BillingDataSource.ProductState) o);
                return Unit.INSTANCE;
            }
        }
        Function1 proStatusObserver = new ProStatusObserver();
        proStatusLiveData.observe(this, o -> invokeOnProStatus(proStatusObserver, o));
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
