/*
 * Builds the screen for the firmware flasher. onCreate assembles a DependencyGraph from a
 * FirmwareFlasher, an EnvironmentChecker that shares that flasher, two DeviceMonitor instances, a
 * wrapped Resource and a ConfigSource. It fills creation extras, hands graph and extras to a
 * provider backed by the activity's model store, and obtains a PersistenceStore from it. It then
 * wraps ScreenContent for the store and device monitor in a ComposableLambda. That content is
 * installed in the ComposeHost already in the content root, or in a new host after the activity is
 * registered as the decor view's owners.
 */
package com.fendevex.androidfirmwareflash;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fendevex.androidfirmwareflash.service.FlashForegroundService;

import java.util.Map;

import unnamed.AppKeys;
import unnamed.AutoCloseWrapper;
import unnamed.BaseActivity;
import unnamed.ClassKey;
import unnamed.ComposableLambda;
import unnamed.ComposeHost;
import unnamed.ConfigSource;
import unnamed.CopiedHeaderMap;
import unnamed.CreationExtras;
import unnamed.DependencyGraph;
import unnamed.DeviceMonitor;
import unnamed.EnvironmentChecker;
import unnamed.ExceptionThrower;
import unnamed.ExtrasDefaults;
import unnamed.FirmwareFlasher;
import unnamed.IndexUtils;
import unnamed.KotlinReflection;
import unnamed.LayoutDefaults;
import unnamed.LifecycleOwnerLookup;
import unnamed.ModelStore;
import unnamed.PermissionUtilsKt;
import unnamed.PersistenceStore;
import unnamed.RegexFilter;
import unnamed.Resource;
import unnamed.ScreenContent;
import unnamed.StoreOwnerLookup;
import unnamed.SwitchTask;
import unnamed.ViewModelKeys;
import unnamed.WrappedResponseKeyHolder;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0b00000000000000000000000000000000;

    @java.lang.Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setImportantForAutofill(8);
        var flasher = new FirmwareFlasher(this);
        var environmentChecker = new EnvironmentChecker(this, new SwitchTask(12, flasher));
        var networkMonitor = new DeviceMonitor(this, 2);
        var deviceConnector = new AutoCloseWrapper(new Resource(this));
        var deviceMonitor = new DeviceMonitor(this, 1);
        RegexFilter uuidPattern = FlashForegroundService.UUID_PATTERN;
        PermissionUtilsKt.requireAccess(deviceMonitor.context);
        // The graph takes every object built above except the regex, so the flasher reaches it
        // both directly and through the environment checker, and deviceMonitor is shared with the
        // screen content below.
        var dependencyGraph = new DependencyGraph(flasher, environmentChecker, networkMonitor, deviceConnector, new ConfigSource(12), deviceMonitor);
        ModelStore modelStore = getModelStore();
        // Extras start from an empty default map and collect what the provider needs: the
        // application when present, this activity as saved-state and store owner, and the launch
        // intent's extras as default arguments.
        CreationExtras creationExtras = new CopiedHeaderMap(ExtrasDefaults.EMPTY);
        Application application = getApplication();
        Map extrasMap = creationExtras.map;
        // When getApplication returns null the entry is left out rather than stored as null.
        if (application != null) {
            extrasMap.put(AppKeys.APPLICATION, getApplication());
        }
        extrasMap.put(ViewModelKeys.SAVED_STATE_OWNER, this);
        extrasMap.put(ViewModelKeys.STORE_OWNER, this);
        Intent intent = getIntent();
        // A null intent, or one without extras, leaves DEFAULT_ARGS absent from the map.
        Bundle intentExtras = intent != null ? intent.getExtras() : null;
        if (intentExtras != null) {
            extrasMap.put(ViewModelKeys.DEFAULT_ARGS, intentExtras);
        }
        var provider = new WrappedResponseKeyHolder(modelStore, dependencyGraph, creationExtras);
        ClassKey classKey = KotlinReflection.classKey(PersistenceStore.class);
        String className = classKey.qualifiedName();
        // qualifiedName is null for local and anonymous classes, which cannot act as keys; fail
        // reports this, and the return ends onCreate before any content is set.
        if (className == null) {
            ExceptionThrower.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key joins the fixed prefix with the class's qualified name, so every request for
        // PersistenceStore through this provider uses the same key.
        var persistenceStore = (PersistenceStore) provider.provideArgumentHandler(classKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        var screenContent = new ComposableLambda(280439004, new ScreenContent(persistenceStore, deviceMonitor, 2, (byte) 0), true);
        var layoutParams = LayoutDefaults.PARAMS;
        var rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        var firstChild = rootView.getChildAt(0);
        // An empty content root gives null from getChildAt(0), which, like a child of any other
        // type, leads to a new host being created.
        var validOldView = firstChild instanceof ComposeHost ? (ComposeHost) firstChild : null;
        if (validOldView != null) {
            // Reusing the host keeps the view already installed and only replaces what it shows.
            validOldView.setParentCompositionContext(null);
            validOldView.setContent(screenContent);
        } else {
            var newView = new ComposeHost(this);
            newView.setParentCompositionContext(null);
            newView.setContent(screenContent);
            View decorView = getWindow().getDecorView();
            // Each owner tag is set on the decor view only when no owner is found there, so owners
            // already registered are kept, and all three are in place before setContentView
            // attaches the new host.
            if (LifecycleOwnerLookup.findLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (StoreOwnerLookup.findViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (IndexUtils.findSavedStateOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newView, LayoutDefaults.PARAMS);
        }
    }
}
