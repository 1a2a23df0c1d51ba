/*
 * Loads launch-intent extras into UserPreferences and AppState, starts the presenter, and puts
 * navigation behind a remote-config version check. navigateHome, checkUpdateThenLogin and onCreate
 * each fetch and activate remote config, then compare the "version_code" long against 5. Above 5
 * shows the update layout. Otherwise the layout is hidden, and navigateHome or
 * checkUpdateThenLogin go on to HomeMenuActivity or LoginActivity. The presenter drives the flow
 * through the SplashView callbacks. binding is assigned before presenter.start(), so any callback
 * can already reach the layout.
 */
package com.brivinia.tsoftpay.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivinia.tsoftpay.AppState;
import com.brivinia.tsoftpay.R;
import com.brivinia.tsoftpay.TSoftApplication;
import com.brivinia.tsoftpay.UserPreferences;
import com.brivinia.tsoftpay.activity2.SplashPresenter;
import com.brivinia.tsoftpay.databinding.UpdateBindingBase;
import com.brivinia.tsoftpay.message.ApiResponse;
import com.brivinia.tsoftpay.message.MessageType;
import com.brivinia.tsoftpay.utils2.DebugLog;
import com.brivinia.tsoftpay.utils2.PrefKeys;
import com.brivinia.tsoftpay.view.SplashView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

public class SplashActivity extends AppCompatActivity implements SplashView {

    private final String tag = "SplashActivityBase";

    /**
     * Built during field initialisation with this activity as its view, so the presenter can call
     * back into any SplashView method.
     */
    private SplashPresenter presenter = new SplashPresenter(this);
    private UpdateBindingBase binding;
    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.a_splash_screen);
        binding = (UpdateBindingBase) contentBinding;

        // A "domain" extra clears the current session before the new domain is stored, so that
        // launch does not carry over the previous session state; a null extra is stored as an
        // empty string.
        if (getIntent().hasExtra("domain")) {
            AppState.INSTANCE.clearSession();
            String domain = getIntent().getStringExtra("domain");
            if (null == domain) {
                domain = "";
            }
            UserPreferences.INSTANCE.setUserDomain(domain);
        }

        if (getIntent().hasExtra("username")) {
            String userName = getIntent().getStringExtra("username");
            if (null == userName) {
                userName = "";
            }
            UserPreferences.INSTANCE.setUserName(userName);
        }

        // A "password" extra also marks the user as logged in, even when its value is null and
        // stored as an empty string.
        if (getIntent().hasExtra("password")) {
            String password = getIntent().getStringExtra("password");
            if (null == password) {
                password = "";
            }
            UserPreferences.INSTANCE.setPassword(password);
            UserPreferences.INSTANCE.setLoggedIn(true);
        }

        // The customerId extra is read only when openCustomerDetail is present; if it is missing,
        // an empty id is stored alongside the flag.
        if (getIntent().hasExtra("openCustomerDetail")) {
            AppState.INSTANCE.setOpenCustomerDetail(true);
            String customerId = getIntent().getStringExtra("customerId");

            if (null == customerId) {
                customerId = "";
            }
            AppState.INSTANCE.setCustomerDetailId(customerId);
        }

        // Runs after all extras are written, so anything the presenter reads from UserPreferences
        // or AppState already reflects this launch.
        presenter.start();

        analytics = FirebaseAnalytics.getInstance(this);

        // Defaults are set before fetching, so getLong returns the XML default when no fetched
        // value has been activated.
        TSoftApplication.Companion.getRemoteConfig().setDefaults(R.xml.remote_config_defaults);

        Task<Boolean> task = TSoftApplication.Companion.getRemoteConfig().fetchAndActivate();
        // An OnCompleteListener runs whether the fetch succeeded or failed; on failure getLong
        // falls back to the last activated value or the default.
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override public final void onComplete(Task<Boolean> completedTask) {
                long remote_version_code = TSoftApplication.Companion.getRemoteConfig().getLong("version_code");

                // Worked cases: a remote value of 6 shows the update layout, while 5 or -1 hides
                // it.
                if (remote_version_code > -1 && remote_version_code > 5) {
                    SplashActivity.getBinding(SplashActivity.this).layoutUpdate.setVisibility(View.VISIBLE);
                } else {
                    SplashActivity.getBinding(SplashActivity.this).layoutUpdate.setVisibility(View.GONE);
                }
            }
        });

        // The completion listener already covers the failure case, so this listener adds no
        // behaviour.
        task.addOnFailureListener(new OnFailureListener() {
            @Override public final void onFailure(Exception exc) {
                // Failures are ignored.
            }
        });

        binding.buttonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                try {
                    SplashActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("market://details?id=").append("com.example.app").toString())));
                } catch (ActivityNotFoundException e) {
                    SplashActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append("com.example.app").toString())));
                }

            }
        });
    }

    /**
     * Static accessor that lets the anonymous listeners reach the private analytics field.
     */
    public static final FirebaseAnalytics getAnalytics(SplashActivity splashActivity) {
        return splashActivity.analytics;
    }

    @Override
    public void onLoginSuccess(ApiResponse.UserSession data) {
        DebugLog.log(tag, "Login Success");
    }

    @Override
    public void navigateHome() {

        Task<Boolean> task = TSoftApplication.Companion.getRemoteConfig().fetchAndActivate();
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override public final void onComplete(Task<Boolean> completedTask) {
                long remote_version_code = TSoftApplication.Companion.getRemoteConfig().getLong("version_code");
                int VERSION_CODE = 5;

                // Navigation happens only in the else branch. When the update layout is shown, the
                // user stays on the splash screen with only the update button available.
                if (remote_version_code > -1 && remote_version_code > VERSION_CODE) {
                    SplashActivity.getBinding(SplashActivity.this).layoutUpdate.setVisibility(View.VISIBLE);
                } else {
                    SplashActivity.getBinding(SplashActivity.this).layoutUpdate.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    // Logs "app_open" with the stored domain, customer type and customer id, using
                    // keys from PrefKeys.
                    bundle.putString(PrefKeys.INSTANCE.getUrlKey(), UserPreferences.INSTANCE.getUserDomain());
                    bundle.putString(PrefKeys.INSTANCE.getUserTypeKey(), UserPreferences.INSTANCE.getCustomerType());
                    bundle.putString(PrefKeys.INSTANCE.getUserIdKey(), UserPreferences.INSTANCE.getCustomerId());
                    SplashActivity.getAnalytics(SplashActivity.this).logEvent("app_open", bundle);

                    Activity activity = SplashActivity.this;
                    Intent intent = AnkoInternals.createIntent(activity, HomeMenuActivity.class, new Pair[0]);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing HomeMenuActivity in the task and
                    // clears the activities above it, instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override public final void onFailure(Exception exc) {
                // Failures are ignored.
            }
        });

    }

    @Override
    public void showError(String message) {
        // The snackbar always shows the generic error string, whatever message is passed; OK runs
        // an action that does nothing more, so the screen stays open.
        String string = getString(R.string.an_unexpected_error_has_occurred);
        showSnackbar(string, MessageType.failure, new Function0<Unit>() {
            @Override public Unit invoke() {
                // Only dismisses the snackbar.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showNoInternet() {
        String string = getString(R.string.no_internet_connection);
        // The OK action here is FinishAction, so acknowledging a no-connection error closes the
        // splash screen.
        showSnackbar(string, MessageType.failure, new FinishAction());
    }


    /**
     * LENGTH_INDEFINITE keeps the bar visible until the user acts. The text is forced to white
     * bold, and the background comes from messageType's colour resource. The caller's action runs
     * only when OK is tapped.
     */
    public final void showSnackbar(String message, MessageType messageType, final Function0<Unit> action) {
        UpdateBindingBase viewBinding = binding;
        TSnackbar snackbar = TSnackbar.make(viewBinding.getRoot(), message, TSnackbar.LENGTH_INDEFINITE);
        View view = snackbar.getView();
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        view.setBackgroundResource(messageType.getMessageColor());
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setAction(getString(R.string.ok), new View.OnClickListener() {
            @Override public final void onClick(View view) {
                action.invoke();
            }
        });
        snackbar.show();

    }

    /**
     * Static accessor used by the remote-config listeners to toggle layoutUpdate.
     */
    public static final UpdateBindingBase getBinding(SplashActivity splashActivity) {
        return splashActivity.binding;
    }

    /**
     * Applies the same version gate as navigateHome, but goes to LoginActivity and logs no
     * analytics event.
     */
    @Override
    public void checkUpdateThenLogin() {
        Task<Boolean> task = TSoftApplication.Companion.getRemoteConfig().fetchAndActivate();
        task.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override public final void onComplete(Task<Boolean> completedTask) {
                long remote_version_code = TSoftApplication.Companion.getRemoteConfig().getLong("version_code");

                if (remote_version_code > -1 && remote_version_code > 5) {
                    SplashActivity.getBinding(SplashActivity.this).layoutUpdate.setVisibility(View.VISIBLE);
                } else {
                    SplashActivity.getBinding(SplashActivity.this).layoutUpdate.setVisibility(View.GONE);

                    Activity activity = SplashActivity.this;
                    Intent intent = AnkoInternals.createIntent(activity, LoginActivity.class, new Pair[0]);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override public final void onFailure(Exception exc) {
                // Failures are ignored.
            }
        });
    }

    /**
     * Adapts finishing the activity to a Kotlin zero-argument function so it can be passed to
     * showSnackbar. The 0 passed to Lambda is its arity, and being an inner class lets it call
     * finish on the enclosing activity.
     */
    final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
        FinishAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            finishActivity();
            return Unit.INSTANCE;
        }

        public final void finishActivity() {
            SplashActivity.this.finish();
        }
    }
}
