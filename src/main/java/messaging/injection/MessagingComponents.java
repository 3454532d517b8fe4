/*
 * Builds the messaging screens' object graph by hand, with no generated code.
 * MessagingComponentFactory checks the twelve caller-supplied values and passes them, together
 * with six freshly made module objects, to MessagingComponentImpl. Its constructor stores the
 * values and wires a chain of Provider objects for networking, caching, repositories and app
 * settings. The component then hands out one factory per screen type, and each factory keeps a
 * reference back to the component. A factory's create method builds a subcomponent whose inject
 * method pushes collaborators into the activity or screen through static setter calls. Those
 * collaborators come either from providers the subcomponent wires at construction or from helpers
 * that build them on demand, and all subcomponents read the parent's private fields and providers
 * directly.
 */
package messaging.injection;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Retrofit;

import messaging.settings.MessagingSettings;
import messaging.settings.NullableIntTriple;

import zendesk.messaging.android.internal.conversationscreen.A_2;
import zendesk.messaging.android.internal.conversationscreen.C_2;
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;
import zendesk.messaging.android.internal.conversationscreen.ConversationComposeActivity;
import zendesk.messaging.android.internal.conversationscreen.E_2;
import zendesk.messaging.android.internal.conversationscreen.G_2;
import zendesk.messaging.android.internal.conversationscreen.H_2;
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;
import zendesk.messaging.android.internal.conversationscreen.u_2;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity;
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListComposeActivity;
import zendesk.messaging.android.internal.validation.ConversationFieldService;

import provision.Preconditions;
import provision.InstanceFactory;
import provision.Provider;
import provision.ScopedProvider;

import savedstate.SavedStateOwner;
import metadata.MetadataStore;
import chat.ChatRepository;
import caching.CacheStore;
import storage.StorageModule;
import fieldservice.FieldServiceModule;
import fieldservice.FieldServiceModuleProviders;
import app.AppModule;
import app.AppConfigProviders;
import app.AppScopeProviders;
import app.SettingsProviders;
import app.SharedProviders;
import conversation.ConversationScreenSubcomponent;
import conversation.ConversationComposeScreenSubcomponent;
import conversation.ImageViewerScreenSubcomponent;
import conversation.ConversationScreenModule;
import conversation.ConversationScreenBindings;
import conversation.ConversationScreenDelegateFactory;
import conversation.ConversationFileStoreFactory;
import conversation.ConversationItemsModule;
import conversation.LabelProviderModule;
import conversation.TimestampFormatterModule;
import conversationslistcompose.ConversationsListComposeScreenSubcomponent;
import conversationslistcompose.ConversationsListComposeModule;
import conversationslistcompose.ConversationsListComposeBindingsModule;
import conversationslistcompose.ConversationsListComposeViewFactory;
import conversationslistcompose.ConversationsListComposeRepositoryFactory;
import conversationslistcompose.ConversationsListComposeCacheFactory;
import conversationslistcompose.ConversationsListComposeCacheModule;
import conversationslistcompose.ConversationsListComposeProviderFactory;
import conversationslist.ConversationsListScreenSubcomponent;
import conversationslist.ConversationsListModule;
import conversationslist.ConversationsListBindingsModule;
import conversationslist.ConversationsListViewFactory;
import conversationslist.ConversationsListRepositoryFactory;
import conversationslist.ConversationsListCacheFactory;
import conversationslist.ConversationsListCacheModule;
import conversationslist.ConversationsListProviderFactory;
import extension.ConversationExtensionScreenSubcomponent;
import extension.ConversationExtensionModule;
import extension.ConversationExtensionHelperFactory;
import guidearticle.GuideArticleViewerScreenSubcomponent;
import guidearticle.GuideArticleViewerHelperFactory;
import guidearticle.ConversationRetryModule;
import guidearticle.ConversationRetryFactory;
import guidearticle.DispatcherModule;
import repository.ConversationsListRepository;
import repository.ConversationFieldServiceAdapter;
import repository.ConversationsListDataSource;
import repository.ConversationsListDataMapper;

// Hand-wired dependency graph for the messaging screens and their subcomponents.
public abstract class MessagingComponents {
    /**
     * Returns a new factory on each call. The factory has no fields, so every component it creates
     * gets its own graph and shares no module objects with another component.
     */
    public static MessagingComponent.Factory createFactory() {
        return new MessagingComponentFactory();
    }

    /**
     * Turns the caller's twelve values into a component. It creates the six module objects itself,
     * so callers never supply or share them.
     */
    private static final class MessagingComponentFactory implements MessagingComponent.Factory {
        @Override
        public MessagingComponent create(Context context, zendesk.android.d_2 sdk, String channelId, MessagingSettings config, zendesk.conversationkit.android.b_2 conversationKit, Function2 messageHandler, CoroutineScope coroutineScope, NullableIntTriple pickerProvider, NullableIntTriple fileProvider, MetadataStore metadataStore, Function0 onCloseRequest, Function0 onRetry) {
            // All twelve arguments go through checkNotNull before any module or provider is
            // constructed. Nothing further down the graph checks these values again, so this is
            // the one place where a missing value is caught before wiring starts.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(sdk);
            Preconditions.checkNotNull(channelId);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(conversationKit);
            Preconditions.checkNotNull(messageHandler);
            Preconditions.checkNotNull(coroutineScope);
            Preconditions.checkNotNull(pickerProvider);
            Preconditions.checkNotNull(fileProvider);
            Preconditions.checkNotNull(metadataStore);
            Preconditions.checkNotNull(onCloseRequest);
            Preconditions.checkNotNull(onRetry);
            // The constructor takes the six modules first and then the twelve values in the same
            // order create received them. pickerProvider and fileProvider are both
            // NullableIntTriple, and onCloseRequest and onRetry are both Function0, so the
            // compiler would not catch either pair being swapped here.
            return new MessagingComponentImpl(new ConversationModule(), new zendesk.messaging.android.internal.rest.c_2(), new FieldServiceModule(), new AppModule(), new ConversationRetryModule(), new DispatcherModule(), context, sdk, channelId, config, conversationKit, messageHandler, coroutineScope, pickerProvider, fileProvider, metadataStore, onCloseRequest, onRetry);
        }
    }

    /**
     * Root of the graph. It keeps the raw values that the subcomponents inject, plus providers
     * built once in initialize. Its public methods either return a new subcomponent factory bound
     * to this object or build a fresh object on every call.
     */
    private static final class MessagingComponentImpl implements MessagingComponent {
        /**
         * A self-reference passed to every subcomponent factory, through which subcomponents reach
         * this object's private fields and providers.
         */
        private final MessagingComponentImpl component = this;
        /**
         * Kept as a field because createFieldService needs it after construction. The other
         * modules, except appModule and dispatcherModule, are used only inside initialize and are
         * not stored.
         */
        private final FieldServiceModule fieldServiceModule;
        private final zendesk.conversationkit.android.b_2 conversationKit;
        private final Function2 messageHandler;
        private final MetadataStore metadataStore;
        private final MessagingSettings config;
        private final zendesk.android.d_2 sdk;
        /**
         * Read at call time by getAppScope and by the conversation-style subcomponents through
         * AppConfigProviders.provide and SettingsProviders.provide, rather than through a stored
         * provider.
         */
        private final AppModule appModule;
        private final Function0 onCloseRequest;
        private final Function0 onRetry;
        /**
         * The scope given to create. The conversation-style delegates receive it, and
         * ConversationActivity also gets it directly. getAppScope does not return it.
         */
        private final CoroutineScope coroutineScope;
        private final Context context;
        /**
         * fileProvider and pickerProvider have the same type. Every inject method below passes
         * fileProvider and pickerProvider to separate setters, so keeping these two fields
         * straight matters in each of them.
         */
        private final NullableIntTriple fileProvider;
        private final NullableIntTriple pickerProvider;
        /**
         * Stored only for GuideArticleViewerSubcomponent, which passes it to
         * GuideArticleViewerHelperFactory.
         */
        private final DispatcherModule dispatcherModule;
        private final String channelId;
        /**
         * Every Provider field is assigned only in initialize, so each one stays null until the
         * constructor's last statement has run.
         */
        private Provider repositoryProvider;
        private Provider conversationRepositoryProvider;
        private Provider chatRepositoryProvider;
        private Provider conversationKitProvider;
        private Provider appConfigProvider;
        private Provider settingsProvider;
        private Provider channelIdProvider;
        private Provider contextProvider;
        private Provider storageProvider;
        private Provider apiServiceProvider;
        private Provider conversationApiProvider;
        private Provider userApiProvider;
        private Provider conversationServiceProvider;
        private Provider cacheProvider;
        private Provider conversationDaoProvider;
        private Provider configProvider;

        /**
         * Asks conversationServiceProvider for its object and casts it to Retrofit before handing
         * it to FieldServiceModuleProviders. If that provider yielded any other type, the cast
         * would throw a ClassCastException at the first conversationsListRepository call.
         */
        private ConversationFieldService createFieldService() {
            return FieldServiceModuleProviders.create(fieldServiceModule, ((Retrofit)conversationServiceProvider.get()));
        }

        /**
         * Wraps a newly built field service in a new adapter on every call. Nothing here keeps the
         * result.
         */
        private ConversationFieldServiceAdapter createRepository() {
            return new ConversationFieldServiceAdapter(createFieldService());
        }

        /**
         * Pairs a new data mapper with a new adapter. It is reached only from
         * conversationsListRepository, so each repository request rebuilds the chain from the data
         * source down to the field service, ending in a conversationServiceProvider.get() call.
         */
        private ConversationsListDataSource createChatRepository() {
            return new ConversationsListDataSource(new ConversationsListDataMapper(), createRepository());
        }

        // Providers are built in dependency order; scoped ones are created once per component.
        private void initialize(final ConversationModule conversationModule, final zendesk.messaging.android.internal.rest.c_2 restModule, final FieldServiceModule fieldServiceModule, final AppModule appModule, final ConversationRetryModule conversationRetryModule, final DispatcherModule dispatcherModule, final Context context, final zendesk.android.d_2 sdk, final String channelId, final MessagingSettings config, final zendesk.conversationkit.android.b_2 conversationKit, final Function2 messageHandler, final CoroutineScope coroutineScope, final NullableIntTriple pickerProvider, final NullableIntTriple fileProvider, final MetadataStore metadataStore, final Function0 onCloseRequest, final Function0 onRetry) {
            // Each provider below takes earlier provider fields as arguments, and a field read
            // before its own assignment is still null. Moving a line above the one that assigns
            // what it reads would therefore pass null into a factory. For example, storageProvider
            // needs contextProvider, apiServiceProvider needs storageProvider, and
            // conversationApiProvider needs apiServiceProvider.
            this.channelIdProvider = InstanceFactory.create(channelId);
            this.contextProvider = InstanceFactory.create(context);
            this.storageProvider = StorageModule.create(contextProvider);
            // Not wrapped in ScopedProvider, unlike the three providers after it. It is read only
            // as the input to conversationApiProvider.
            this.apiServiceProvider = zendesk.messaging.android.internal.rest.b_2.a(storageProvider);
            this.conversationApiProvider = ScopedProvider.create(zendesk.messaging.android.internal.rest.d_2.a(restModule, apiServiceProvider));
            // The user API provider does not depend on any earlier field, only on SharedProviders.
            // It must still come before conversationServiceProvider, which takes it as an
            // argument.
            this.userApiProvider = ScopedProvider.create(zendesk.messaging.android.internal.rest.e_2.a(restModule, SharedProviders.create()));
            // Combines channel id, conversation API and user API. createFieldService later casts
            // what this provider yields to Retrofit.
            this.conversationServiceProvider = ScopedProvider.create(zendesk.messaging.android.internal.rest.f_2.a(restModule, channelIdProvider, conversationApiProvider, userApiProvider));
            // Built from SharedProviders and used only as the input to conversationDaoProvider on
            // the next line.
            this.cacheProvider = zendesk.messaging.android.internal.conversationscreen.cache.c_2.a(SharedProviders.create());
            this.conversationDaoProvider = ScopedProvider.create(ConversationCacheProviders.create(conversationModule, cacheProvider));
            // The config instance is available as a provider here and as the plain config field.
            // The list subcomponents use this provider form, while inject methods use the field.
            this.configProvider = InstanceFactory.create(config);
            // Depends on configProvider, so it must come after the previous line. It feeds
            // conversationRepositoryProvider on the next line.
            this.repositoryProvider = ScopedProvider.create(MessagingConfigProviders.create(conversationModule, configProvider));
            // The three conversation-style subcomponents read this provider and cast its result to
            // CacheStore in their createCache methods.
            this.conversationRepositoryProvider = ScopedProvider.create(ConversationRepositoryProviders.create(conversationModule, contextProvider, conversationDaoProvider, repositoryProvider));
            // Depends only on context and channel id. The conversation and guide article
            // subcomponents read it and cast the result to ChatRepository.
            this.chatRepositoryProvider = ScopedProvider.create(ConversationRetryFactory.create(conversationRetryModule, contextProvider, channelIdProvider));
            // Nothing in this method reads the last three providers, so they can sit at the end.
            // The list subcomponents read conversationKitProvider, appConfigProvider and
            // settingsProvider when they wire their own providers.
            this.conversationKitProvider = InstanceFactory.create(conversationKit);
            this.appConfigProvider = AppConfigProviders.create(appModule);
            this.settingsProvider = SettingsProviders.create(appModule);
        }

        @Override
        public CoroutineScope getAppScope() {
            // Delegates to AppScopeProviders with appModule on each call. The scope given to
            // create is stored separately in coroutineScope and is not what this method returns.
            return AppScopeProviders.provide(appModule);
        }

        @Override
        public ConversationsListComposeScreenSubcomponent.Factory conversationsListComposeFactory() {
            // Each call returns a new factory holding only this component. The same holds for
            // every factory method below, so a caller may keep one factory or request a new one
            // each time without any difference in state.
            return new ConversationsListComposeSubcomponentFactory(component);
        }

        @Override
        public ImageViewerScreenSubcomponent.Factory imageViewerFactory() {
            return new ImageViewerSubcomponentFactory(component);
        }

        @Override
        public GuideArticleViewerScreenSubcomponent.Factory guideArticleViewerFactory() {
            return new GuideArticleViewerSubcomponentFactory(component);
        }

        @Override
        public ConversationsListRepository conversationsListRepository() {
            // Builds a new repository on each call. It combines a freshly built data source with
            // the conversationKit, messageHandler and metadataStore values given to create.
            return new ConversationsListRepository(createChatRepository(), conversationKit, messageHandler, metadataStore);
        }

        @Override
        public ConversationExtensionScreenSubcomponent.Factory conversationExtensionFactory() {
            return new ConversationExtensionSubcomponentFactory(component);
        }

        @Override
        public zendesk.messaging.android.internal.h_2 getConversationsList() {
            // Returns a new h_2 from four stored values on every call. Nothing is cached between
            // calls.
            return new zendesk.messaging.android.internal.h_2(conversationKit, config, metadataStore, sdk);
        }

        @Override
        public ConversationScreenSubcomponent.Factory conversationFactory() {
            return new ConversationSubcomponentFactory(component);
        }

        @Override
        public ConversationsListScreenSubcomponent.Factory conversationsListFactory() {
            return new ConversationsListSubcomponentFactory(component);
        }

        @Override
        public ConversationComposeScreenSubcomponent.Factory conversationComposeFactory() {
            return new ConversationComposeSubcomponentFactory(component);
        }

        /**
         * Stores only the values that methods and subcomponents read later. conversationModule,
         * restModule and conversationRetryModule are passed straight to initialize and kept
         * nowhere else.
         */
        private MessagingComponentImpl(final ConversationModule conversationModule, final zendesk.messaging.android.internal.rest.c_2 restModule, final FieldServiceModule fieldServiceModule, final AppModule appModule, final ConversationRetryModule conversationRetryModule, final DispatcherModule dispatcherModule, final Context context, final zendesk.android.d_2 sdk, final String channelId, final MessagingSettings config, final zendesk.conversationkit.android.b_2 conversationKit, final Function2 messageHandler, final CoroutineScope coroutineScope, final NullableIntTriple pickerProvider, final NullableIntTriple fileProvider, final MetadataStore metadataStore, final Function0 onCloseRequest, final Function0 onRetry) {
            this.fieldServiceModule = fieldServiceModule;
            this.conversationKit = conversationKit;
            this.messageHandler = messageHandler;
            this.metadataStore = metadataStore;
            this.config = config;
            this.sdk = sdk;
            this.appModule = appModule;
            this.onCloseRequest = onCloseRequest;
            this.onRetry = onRetry;
            this.coroutineScope = coroutineScope;
            this.context = context;
            this.fileProvider = fileProvider;
            this.pickerProvider = pickerProvider;
            this.dispatcherModule = dispatcherModule;
            this.channelId = channelId;
            // Must stay the last statement. initialize reads raw inputs from its parameters, but
            // subcomponents read fields and providers alike, and the provider fields are null
            // until this call returns.
            initialize(conversationModule, restModule, fieldServiceModule, appModule, conversationRetryModule, dispatcherModule, context, sdk, channelId, config, conversationKit, messageHandler, coroutineScope, pickerProvider, fileProvider, metadataStore, onCloseRequest, onRetry);
        }
    }

    /**
     * Builds the compose conversation screen's collaborators on demand. The constructor only
     * stores references, and each inject call builds a fresh delegate graph from the stored
     * activity, saved-state owner and bundle, plus the parent's shared values.
     */
    private static final class ConversationComposeSubcomponent implements ConversationComposeScreenSubcomponent {
        private final ConversationComposeSubcomponent self = this;
        private final MessagingComponentImpl component;
        private final ConversationScreenModule conversationScreenModule;
        private final ConversationScreenBindings bindings;
        private final AppCompatActivity appCompatActivity;
        private final SavedStateOwner savedStateOwner;
        /**
         * May be null, because the factory checks the activity and saved-state owner but not the
         * bundle.
         */
        private final Bundle savedInstanceState;

        /**
         * Builds a new cache through createCache on each call and asks AppConfigProviders for the
         * app config. It also passes the parent's conversationKit.
         */
        private zendesk.messaging.android.internal.conversationscreen.o_2 createDependencies() {
            return new zendesk.messaging.android.internal.conversationscreen.o_2(component.conversationKit, createCache(), AppConfigProviders.provide(component.appModule));
        }

        private u_2 createActivityDelegate() {
            // Takes ten arguments in a fixed order. createInteractor and createDependencies each
            // build their own sub-graph, and a new i_2 is created for every delegate.
            return ConversationScreenDelegateFactory.create(conversationScreenModule, component.config, createInteractor(), new zendesk.messaging.android.internal.i_2(), appCompatActivity, savedStateOwner, savedInstanceState, component.coroutineScope, createNetworkMonitor(), createDependencies());
        }

        /**
         * The delegate is set first, then config, fileProvider and pickerProvider. No
         * metadataStore is set on this activity.
         */
        private ConversationComposeActivity injectConversationCompose(ConversationComposeActivity instance) {
            zendesk.messaging.android.internal.conversationscreen.h_2.a(instance, createActivityDelegate());
            zendesk.messaging.android.internal.conversationscreen.h_2.b(instance, component.config);
            zendesk.messaging.android.internal.conversationscreen.h_2.c(instance, component.fileProvider);
            zendesk.messaging.android.internal.conversationscreen.h_2.d(instance, component.pickerProvider);
            return instance;
        }

        /**
         * Calls createAttachmentStore and createMessageStore itself. The presenter therefore gets
         * results from different factory calls than the ones createInteractor passes next to it.
         */
        private C_2 createPresenter() {
            return ConversationItemsModule.create(bindings, createAttachmentStore(), createMessageStore());
        }

        /**
         * createAttachmentStore and createMessageStore each run twice per interactor: once inside
         * createPresenter and once here. Whether both calls yield the same object is up to
         * LabelProviderModule and TimestampFormatterModule.
         */
        private E_2 createInteractor() {
            return new E_2(createPresenter(), createAttachmentStore(), createMessageStore(), component.onCloseRequest, component.onRetry, AppConfigProviders.provide(component.appModule));
        }

        /**
         * Goes back to LabelProviderModule with the per-screen bindings and the activity on every
         * call.
         */
        private G_2 createAttachmentStore() {
            return LabelProviderModule.create(bindings, appCompatActivity);
        }

        /**
         * Goes back to TimestampFormatterModule with the same bindings and activity on every call.
         */
        private H_2 createMessageStore() {
            return TimestampFormatterModule.create(bindings, appCompatActivity);
        }

        /**
         * Combines the app settings from SettingsProviders with the parent's
         * conversationRepositoryProvider result. That result is cast to CacheStore, so a provider
         * of another type would fail here at inject time.
         */
        private zendesk.messaging.android.internal.conversationscreen.cache.a_2 createCache() {
            return new zendesk.messaging.android.internal.conversationscreen.cache.a_2(SettingsProviders.provide(component.appModule), ((CacheStore)component.conversationRepositoryProvider.get()));
        }

        /**
         * Uses the Context given to the component's create method, not appCompatActivity.
         */
        private zendesk.messaging.android.internal.n_2 createNetworkMonitor() {
            return ConversationFileStoreFactory.create(conversationScreenModule, component.context);
        }

        /**
         * The activity returned by injectConversationCompose is discarded. Injection works only by
         * its effect on the instance passed in.
         */
        @Override
        public void inject(ConversationComposeActivity conversationActivity) {
            injectConversationCompose(conversationActivity);
        }

        /**
         * Stores references only. All object construction waits until inject.
         */
        private ConversationComposeSubcomponent(MessagingComponentImpl component, ConversationScreenModule conversationScreenModule, ConversationScreenBindings bindings, AppCompatActivity appCompatActivity, SavedStateOwner savedStateOwner, Bundle savedInstanceState) {
            this.component = component;
            this.conversationScreenModule = conversationScreenModule;
            this.bindings = bindings;
            this.appCompatActivity = appCompatActivity;
            this.savedStateOwner = savedStateOwner;
            this.savedInstanceState = savedInstanceState;
        }
    }

    /**
     * Unlike the conversation-style screens, wires its providers once at construction. Each inject
     * call then reads only the final view-model factory provider.
     */
    private static final class ConversationsListComposeSubcomponent implements ConversationsListComposeScreenSubcomponent {
        private final ConversationsListComposeSubcomponent self = this;
        private final MessagingComponentImpl component;
        private Provider activityProvider;
        private Provider viewProvider;
        private Provider repositoryProvider;
        private Provider listRepositoryProvider;
        private Provider cacheFactoryProvider;
        private Provider cacheProvider;
        private Provider cacheStoreProvider;
        private Provider listCacheProvider;
        private Provider listCacheScoped;
        private Provider useCaseProvider;
        private Provider viewModelProvider;
        private Provider viewModelFactoryProvider;

        /**
         * The chain must keep this order. viewProvider and repositoryProvider must come before
         * listRepositoryProvider, and the cache side runs cacheFactoryProvider, then
         * cacheProvider, cacheStoreProvider, listCacheProvider and listCacheScoped.
         * useCaseProvider, viewModelProvider and viewModelFactoryProvider follow last.
         */
        private void initialize(final ConversationsListComposeModule conversationsListComposeModule, final ConversationsListComposeBindingsModule conversationsListComposeBindingsModule, final AppCompatActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = ScopedProvider.create(ConversationsListComposeViewFactory.create(conversationsListComposeModule));
            // The repository here takes the parent's contextProvider. The non-compose list
            // subcomponent passes its own activityProvider at the same point.
            this.repositoryProvider = ScopedProvider.create(ConversationsListComposeRepositoryFactory.create(conversationsListComposeModule, component.contextProvider));
            this.listRepositoryProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.e_2.a(component.contextProvider, viewProvider, repositoryProvider);
            this.cacheFactoryProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.i_2.a(SharedProviders.create());
            this.cacheProvider = ScopedProvider.create(ConversationsListComposeCacheFactory.create(conversationsListComposeBindingsModule, cacheFactoryProvider));
            // Draws on three levels at once: the parent's contextProvider and configProvider, and
            // this subcomponent's cacheProvider.
            this.cacheStoreProvider = ScopedProvider.create(ConversationsListComposeCacheModule.create(conversationsListComposeBindingsModule, component.contextProvider, cacheProvider, component.configProvider));
            this.listCacheProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.g_2.a(component.settingsProvider, cacheStoreProvider);
            // listCacheProvider is kept both bare and wrapped. Only the wrapped listCacheScoped is
            // passed on, to useCaseProvider.
            this.listCacheScoped = ScopedProvider.create(listCacheProvider);
            this.useCaseProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.c_2.a(component.contextProvider, listRepositoryProvider, component.configProvider, listCacheScoped);
            // Not wrapped in ScopedProvider. Its last input comes from a static b_2.a() call with
            // no arguments, and it also draws on the parent's conversationKitProvider and
            // appConfigProvider.
            this.viewModelProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.g_2.a(component.conversationKitProvider, component.appConfigProvider, useCaseProvider, zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.b_2.a());
            // The only provider read at inject time. Every other provider in this method is
            // reached through it, via viewModelProvider, useCaseProvider, listRepositoryProvider
            // and listCacheScoped.
            this.viewModelFactoryProvider = ScopedProvider.create(ConversationsListComposeProviderFactory.create(conversationsListComposeModule, component.configProvider, component.conversationKitProvider, activityProvider, viewModelProvider));
        }

        private ConversationsListComposeActivity injectConversationsListCompose(ConversationsListComposeActivity instance) {
            // Casts the provider's result to m_2 before the setter call. After it come config,
            // fileProvider and pickerProvider, with no metadataStore.
            zendesk.messaging.android.internal.conversationslistscreen.f_2.a(instance, ((zendesk.messaging.android.internal.conversationslistscreen.m_2)viewModelFactoryProvider.get()));
            zendesk.messaging.android.internal.conversationslistscreen.f_2.b(instance, component.config);
            zendesk.messaging.android.internal.conversationslistscreen.f_2.c(instance, component.fileProvider);
            zendesk.messaging.android.internal.conversationslistscreen.f_2.d(instance, component.pickerProvider);
            return instance;
        }

        @Override
        public void inject(ConversationsListComposeActivity conversationsListActivity) {
            injectConversationsListCompose(conversationsListActivity);
        }

        /**
         * initialize runs inside the constructor, so activityProvider holds the activity passed to
         * the factory from the moment this subcomponent exists.
         */
        private ConversationsListComposeSubcomponent(MessagingComponentImpl component, ConversationsListComposeModule conversationsListComposeModule, ConversationsListComposeBindingsModule conversationsListComposeBindingsModule, AppCompatActivity activity) {
            this.component = component;
            initialize(conversationsListComposeModule, conversationsListComposeBindingsModule, activity);
        }
    }

    /**
     * Injects the extension screen. It reads only the parent's plain fields and no parent
     * provider, and it builds its helper on each inject call.
     */
    private static final class ConversationExtensionSubcomponent implements ConversationExtensionScreenSubcomponent {
        private final ConversationExtensionSubcomponent self = this;
        private final MessagingComponentImpl component;
        private final ConversationExtensionModule conversationExtensionModule;
        private final SavedStateOwner savedStateOwner;
        private final Bundle savedInstanceState;

        /**
         * Builds a new helper on each call from the ConversationExtensionModule made by the
         * factory and the stored saved-state values.
         */
        private zendesk.messaging.android.internal.conversationscreen.conversationextension.g_2 createConversationExtensionHelper() {
            return ConversationExtensionHelperFactory.create(conversationExtensionModule, savedStateOwner, savedInstanceState);
        }

        /**
         * Sets the helper, fileProvider, pickerProvider, config and metadataStore, in that order.
         * The setter letters do not follow the call order.
         */
        private zendesk.messaging.android.internal.conversationscreen.conversationextension.b_2 injectConversationExtension(zendesk.messaging.android.internal.conversationscreen.conversationextension.b_2 instance) {
            zendesk.messaging.android.internal.conversationscreen.conversationextension.c_2.a(instance, createConversationExtensionHelper());
            zendesk.messaging.android.internal.conversationscreen.conversationextension.c_2.d(instance, component.fileProvider);
            zendesk.messaging.android.internal.conversationscreen.conversationextension.c_2.e(instance, component.pickerProvider);
            zendesk.messaging.android.internal.conversationscreen.conversationextension.c_2.c(instance, component.config);
            zendesk.messaging.android.internal.conversationscreen.conversationextension.c_2.b(instance, component.metadataStore);
            return instance;
        }

        @Override
        public void inject(zendesk.messaging.android.internal.conversationscreen.conversationextension.b_2 conversationExtension) {
            injectConversationExtension(conversationExtension);
        }

        /**
         * The bundle is stored as given and may be null, because the factory checks only the
         * saved-state owner.
         */
        private ConversationExtensionSubcomponent(MessagingComponentImpl component, ConversationExtensionModule conversationExtensionModule, SavedStateOwner savedStateOwner, Bundle savedInstanceState) {
            this.component = component;
            this.conversationExtensionModule = conversationExtensionModule;
            this.savedStateOwner = savedStateOwner;
            this.savedInstanceState = savedInstanceState;
        }
    }

    /**
     * Injects the guide article screen. It depends on the parent's chatRepositoryProvider and
     * dispatcherModule, and builds its helper on each inject call.
     */
    private static final class GuideArticleViewerSubcomponent implements GuideArticleViewerScreenSubcomponent {
        private final GuideArticleViewerSubcomponent self = this;
        private final MessagingComponentImpl component;
        private final SavedStateOwner savedStateOwner;
        private final Bundle savedInstanceState;

        private zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.g_2 createGuideArticleViewerHelper() {
            // Passes the dispatcherModule that MessagingComponentFactory.create made for the
            // parent, along with the chat repository and saved-state values.
            return GuideArticleViewerHelperFactory.create(component.dispatcherModule, ((ChatRepository)component.chatRepositoryProvider.get()), savedStateOwner, savedInstanceState);
        }

        private zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.b_2 injectGuideArticleViewer(zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.b_2 instance) {
            // chatRepositoryProvider.get() runs twice per injection: once here and once inside
            // createGuideArticleViewerHelper. Both results come from the same parent provider.
            zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.c_2.c(instance, ((ChatRepository)component.chatRepositoryProvider.get()));
            zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.c_2.b(instance, createGuideArticleViewerHelper());
            zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.c_2.e(instance, component.fileProvider);
            zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.c_2.f(instance, component.pickerProvider);
            // This is the only inject method that sets channelId on its target.
            zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.c_2.a(instance, component.channelId);
            zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.c_2.d(instance, component.config);
            return instance;
        }

        @Override
        public void inject(zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.b_2 helpCenterActivity) {
            injectGuideArticleViewer(helpCenterActivity);
        }

        /**
         * Stores references only, with no module of its own. The bundle may be null.
         */
        private GuideArticleViewerSubcomponent(MessagingComponentImpl component, SavedStateOwner savedStateOwner, Bundle savedInstanceState) {
            this.component = component;
            this.savedStateOwner = savedStateOwner;
            this.savedInstanceState = savedInstanceState;
        }
    }

    /**
     * Wires the same provider chain as the compose list subcomponent, with two differences. The
     * repository draws on activityProvider, and inject also sets metadataStore.
     */
    private static final class ConversationsListSubcomponent implements ConversationsListScreenSubcomponent {
        private final ConversationsListSubcomponent self = this;
        private final MessagingComponentImpl component;
        private Provider activityProvider;
        private Provider viewProvider;
        private Provider repositoryProvider;
        private Provider listRepositoryProvider;
        private Provider cacheFactoryProvider;
        private Provider cacheProvider;
        private Provider cacheStoreProvider;
        private Provider listCacheProvider;
        private Provider listCacheScoped;
        private Provider useCaseProvider;
        private Provider viewModelProvider;
        private Provider viewModelFactoryProvider;

        /**
         * Same ordering rule as the compose list subcomponent: each line reads only providers
         * assigned above it or held by the parent.
         */
        private void initialize(final ConversationsListModule conversationsListModule, final ConversationsListBindingsModule conversationsListBindingsModule, final AppCompatActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            this.viewProvider = ScopedProvider.create(ConversationsListViewFactory.create(conversationsListModule));
            // Takes activityProvider, assigned two lines earlier, where the compose variant passes
            // the parent's contextProvider.
            this.repositoryProvider = ScopedProvider.create(ConversationsListRepositoryFactory.create(conversationsListModule, activityProvider));
            this.listRepositoryProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.e_2.a(component.contextProvider, viewProvider, repositoryProvider);
            this.cacheFactoryProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.i_2.a(SharedProviders.create());
            this.cacheProvider = ScopedProvider.create(ConversationsListCacheFactory.create(conversationsListBindingsModule, cacheFactoryProvider));
            this.cacheStoreProvider = ScopedProvider.create(ConversationsListCacheModule.create(conversationsListBindingsModule, component.contextProvider, cacheProvider, component.configProvider));
            this.listCacheProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.g_2.a(component.settingsProvider, cacheStoreProvider);
            // Only this wrapped form of the list cache is passed to useCaseProvider.
            this.listCacheScoped = ScopedProvider.create(listCacheProvider);
            this.useCaseProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.c_2.a(component.contextProvider, listRepositoryProvider, component.configProvider, listCacheScoped);
            this.viewModelProvider = zendesk.messaging.android.internal.conversationslistscreen.conversation.g_2.a(component.conversationKitProvider, component.appConfigProvider, useCaseProvider, zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.b_2.a());
            // The only provider read at inject time. Everything above is reached through it.
            this.viewModelFactoryProvider = ScopedProvider.create(ConversationsListProviderFactory.create(conversationsListModule, component.configProvider, component.conversationKitProvider, activityProvider, viewModelProvider));
        }

        private ConversationsListActivity injectConversationsList(ConversationsListActivity instance) {
            // Casts to m_2 and sets it before config, fileProvider, pickerProvider and
            // metadataStore.
            zendesk.messaging.android.internal.conversationslistscreen.c_2.a(instance, ((zendesk.messaging.android.internal.conversationslistscreen.m_2)viewModelFactoryProvider.get()));
            zendesk.messaging.android.internal.conversationslistscreen.c_2.c(instance, component.config);
            zendesk.messaging.android.internal.conversationslistscreen.c_2.d(instance, component.fileProvider);
            zendesk.messaging.android.internal.conversationslistscreen.c_2.e(instance, component.pickerProvider);
            zendesk.messaging.android.internal.conversationslistscreen.c_2.b(instance, component.metadataStore);
            return instance;
        }

        @Override
        public void inject(ConversationsListActivity conversationsListActivity) {
            injectConversationsList(conversationsListActivity);
        }

        /**
         * Wires all providers immediately, so a failure in any factory surfaces when the
         * subcomponent is created rather than at inject.
         */
        private ConversationsListSubcomponent(MessagingComponentImpl component, ConversationsListModule conversationsListModule, ConversationsListBindingsModule conversationsListBindingsModule, AppCompatActivity activity) {
            this.component = component;
            initialize(conversationsListModule, conversationsListBindingsModule, activity);
        }
    }

    /**
     * Builds the same collaborator graph as the conversation and compose subcomponents, through
     * its own copies of the helper methods.
     */
    private static final class ImageViewerSubcomponent implements ImageViewerScreenSubcomponent {
        private final ImageViewerSubcomponent self = this;
        private final MessagingComponentImpl component;
        private final ConversationScreenModule conversationScreenModule;
        private final ConversationScreenBindings bindings;
        private final AppCompatActivity appCompatActivity;
        private final SavedStateOwner savedStateOwner;
        private final Bundle savedInstanceState;

        private zendesk.messaging.android.internal.conversationscreen.o_2 createDependencies() {
            return new zendesk.messaging.android.internal.conversationscreen.o_2(component.conversationKit, createCache(), AppConfigProviders.provide(component.appModule));
        }

        private u_2 createActivityDelegate() {
            return ConversationScreenDelegateFactory.create(conversationScreenModule, component.config, createInteractor(), new zendesk.messaging.android.internal.i_2(), appCompatActivity, savedStateOwner, savedInstanceState, component.coroutineScope, createNetworkMonitor(), createDependencies());
        }

        /**
         * Sets the delegate, config, fileProvider, pickerProvider and metadataStore. Here, unlike
         * the compose screen, metadataStore is included.
         */
        private ImageViewerActivity injectImageViewer(ImageViewerActivity instance) {
            A_2.a(instance, createActivityDelegate());
            A_2.c(instance, component.config);
            A_2.d(instance, component.fileProvider);
            A_2.e(instance, component.pickerProvider);
            A_2.b(instance, component.metadataStore);
            return instance;
        }

        private C_2 createPresenter() {
            return ConversationItemsModule.create(bindings, createAttachmentStore(), createMessageStore());
        }

        /**
         * As in the other conversation-style screens, the attachment and message stores are each
         * requested twice per interactor.
         */
        private E_2 createInteractor() {
            return new E_2(createPresenter(), createAttachmentStore(), createMessageStore(), component.onCloseRequest, component.onRetry, AppConfigProviders.provide(component.appModule));
        }

        private G_2 createAttachmentStore() {
            return LabelProviderModule.create(bindings, appCompatActivity);
        }

        private H_2 createMessageStore() {
            return TimestampFormatterModule.create(bindings, appCompatActivity);
        }

        /**
         * Reads the parent's conversationRepositoryProvider and casts its result to CacheStore.
         */
        private zendesk.messaging.android.internal.conversationscreen.cache.a_2 createCache() {
            return new zendesk.messaging.android.internal.conversationscreen.cache.a_2(SettingsProviders.provide(component.appModule), ((CacheStore)component.conversationRepositoryProvider.get()));
        }

        /**
         * Uses the component's stored Context rather than appCompatActivity.
         */
        private zendesk.messaging.android.internal.n_2 createNetworkMonitor() {
            return ConversationFileStoreFactory.create(conversationScreenModule, component.context);
        }

        @Override
        public void inject(ImageViewerActivity imageActivity) {
            injectImageViewer(imageActivity);
        }

        private ImageViewerSubcomponent(MessagingComponentImpl component, ConversationScreenModule conversationScreenModule, ConversationScreenBindings bindings, AppCompatActivity appCompatActivity, SavedStateOwner savedStateOwner, Bundle savedInstanceState) {
            this.component = component;
            this.conversationScreenModule = conversationScreenModule;
            this.bindings = bindings;
            this.appCompatActivity = appCompatActivity;
            this.savedStateOwner = savedStateOwner;
            this.savedInstanceState = savedInstanceState;
        }
    }

    /**
     * Injects the main conversation screen. It uses the same on-demand delegate graph as the
     * compose and image viewer screens, plus direct access to the coroutine scope and chat
     * repository.
     */
    private static final class ConversationSubcomponent implements ConversationScreenSubcomponent {
        private final ConversationSubcomponent self = this;
        private final MessagingComponentImpl component;
        private final ConversationScreenModule conversationScreenModule;
        private final ConversationScreenBindings bindings;
        private final AppCompatActivity appCompatActivity;
        private final SavedStateOwner savedStateOwner;
        private final Bundle savedInstanceState;

        private zendesk.messaging.android.internal.conversationscreen.o_2 createDependencies() {
            return new zendesk.messaging.android.internal.conversationscreen.o_2(component.conversationKit, createCache(), AppConfigProviders.provide(component.appModule));
        }

        private u_2 createActivityDelegate() {
            return ConversationScreenDelegateFactory.create(conversationScreenModule, component.config, createInteractor(), new zendesk.messaging.android.internal.i_2(), appCompatActivity, savedStateOwner, savedInstanceState, component.coroutineScope, createNetworkMonitor(), createDependencies());
        }

        /**
         * The scope given to the component's create method reaches this activity twice: inside the
         * delegate and through the e_2.d setter. The chat repository is cast from the parent's
         * chatRepositoryProvider.
         */
        private ConversationActivity injectConversation(ConversationActivity instance) {
            zendesk.messaging.android.internal.conversationscreen.e_2.a(instance, createActivityDelegate());
            zendesk.messaging.android.internal.conversationscreen.e_2.d(instance, component.coroutineScope);
            zendesk.messaging.android.internal.conversationscreen.e_2.c(instance, component.config);
            zendesk.messaging.android.internal.conversationscreen.e_2.e(instance, component.fileProvider);
            zendesk.messaging.android.internal.conversationscreen.e_2.f(instance, component.pickerProvider);
            zendesk.messaging.android.internal.conversationscreen.e_2.b(instance, ((ChatRepository)component.chatRepositoryProvider.get()));
            return instance;
        }

        private C_2 createPresenter() {
            return ConversationItemsModule.create(bindings, createAttachmentStore(), createMessageStore());
        }

        /**
         * The presenter and the interactor each get their own calls to the attachment and message
         * store helpers.
         */
        private E_2 createInteractor() {
            return new E_2(createPresenter(), createAttachmentStore(), createMessageStore(), component.onCloseRequest, component.onRetry, AppConfigProviders.provide(component.appModule));
        }

        private G_2 createAttachmentStore() {
            return LabelProviderModule.create(bindings, appCompatActivity);
        }

        private H_2 createMessageStore() {
            return TimestampFormatterModule.create(bindings, appCompatActivity);
        }

        /**
         * Each injection builds a new cache around the parent's conversationRepositoryProvider
         * result.
         */
        private zendesk.messaging.android.internal.conversationscreen.cache.a_2 createCache() {
            return new zendesk.messaging.android.internal.conversationscreen.cache.a_2(SettingsProviders.provide(component.appModule), ((CacheStore)component.conversationRepositoryProvider.get()));
        }

        private zendesk.messaging.android.internal.n_2 createNetworkMonitor() {
            return ConversationFileStoreFactory.create(conversationScreenModule, component.context);
        }

        @Override
        public void inject(ConversationActivity conversationActivity) {
            injectConversation(conversationActivity);
        }

        private ConversationSubcomponent(MessagingComponentImpl component, ConversationScreenModule conversationScreenModule, ConversationScreenBindings bindings, AppCompatActivity appCompatActivity, SavedStateOwner savedStateOwner, Bundle savedInstanceState) {
            this.component = component;
            this.conversationScreenModule = conversationScreenModule;
            this.bindings = bindings;
            this.appCompatActivity = appCompatActivity;
            this.savedStateOwner = savedStateOwner;
            this.savedInstanceState = savedInstanceState;
        }
    }

    /**
     * Hands each new subcomponent the parent component it was built with.
     */
    private static final class ConversationComposeSubcomponentFactory implements ConversationComposeScreenSubcomponent.Factory {
        private final MessagingComponentImpl component;

        @Override
        public ConversationComposeScreenSubcomponent create(AppCompatActivity appCompatActivity, SavedStateOwner savedStateOwner, Bundle bundle) {
            // Only the activity and saved-state owner are checked. A null bundle is passed through
            // unchanged to the subcomponent.
            Preconditions.checkNotNull(appCompatActivity);
            Preconditions.checkNotNull(savedStateOwner);
            // A new ConversationScreenModule and ConversationScreenBindings are made for each
            // subcomponent, so two screens never share these objects.
            return new ConversationComposeSubcomponent(component, new ConversationScreenModule(), new ConversationScreenBindings(), appCompatActivity, savedStateOwner, bundle);
        }

        private ConversationComposeSubcomponentFactory(MessagingComponentImpl component) {
            this.component = component;
        }
    }

    private static final class ConversationsListComposeSubcomponentFactory implements ConversationsListComposeScreenSubcomponent.Factory {
        private final MessagingComponentImpl component;

        @Override
        public ConversationsListComposeScreenSubcomponent create(AppCompatActivity appCompatActivity) {
            // The compose list screen needs only an activity. Both of its module objects are
            // created fresh here.
            Preconditions.checkNotNull(appCompatActivity);
            return new ConversationsListComposeSubcomponent(component, new ConversationsListComposeModule(), new ConversationsListComposeBindingsModule(), appCompatActivity);
        }

        private ConversationsListComposeSubcomponentFactory(MessagingComponentImpl component) {
            this.component = component;
        }
    }

    private static final class ConversationExtensionSubcomponentFactory implements ConversationExtensionScreenSubcomponent.Factory {
        private final MessagingComponentImpl component;

        @Override
        public ConversationExtensionScreenSubcomponent create(SavedStateOwner savedStateOwner, Bundle savedInstanceState) {
            // The extension screen takes no activity, so only the saved-state owner is checked.
            // savedInstanceState may be null.
            Preconditions.checkNotNull(savedStateOwner);
            return new ConversationExtensionSubcomponent(component, new ConversationExtensionModule(), savedStateOwner, savedInstanceState);
        }

        private ConversationExtensionSubcomponentFactory(MessagingComponentImpl component) {
            this.component = component;
        }
    }

    private static final class GuideArticleViewerSubcomponentFactory implements GuideArticleViewerScreenSubcomponent.Factory {
        private final MessagingComponentImpl component;

        @Override
        public GuideArticleViewerScreenSubcomponent create(SavedStateOwner savedStateOwner, Bundle bundle) {
            // No module object is created here, because GuideArticleViewerSubcomponent takes none
            // and relies on the parent's dispatcherModule.
            Preconditions.checkNotNull(savedStateOwner);
            return new GuideArticleViewerSubcomponent(component, savedStateOwner, bundle);
        }

        private GuideArticleViewerSubcomponentFactory(MessagingComponentImpl component) {
            this.component = component;
        }
    }

    private static final class ConversationsListSubcomponentFactory implements ConversationsListScreenSubcomponent.Factory {
        private final MessagingComponentImpl component;

        @Override
        public ConversationsListScreenSubcomponent create(AppCompatActivity appCompatActivity) {
            // The activity is checked here before the subcomponent's constructor wires providers
            // around it.
            Preconditions.checkNotNull(appCompatActivity);
            return new ConversationsListSubcomponent(component, new ConversationsListModule(), new ConversationsListBindingsModule(), appCompatActivity);
        }

        private ConversationsListSubcomponentFactory(MessagingComponentImpl component) {
            this.component = component;
        }
    }

    private static final class ImageViewerSubcomponentFactory implements ImageViewerScreenSubcomponent.Factory {
        private final MessagingComponentImpl component;

        @Override
        public ImageViewerScreenSubcomponent create(AppCompatActivity appCompatActivity, SavedStateOwner savedStateOwner, Bundle bundle) {
            // Checks the activity and saved-state owner. The bundle is passed through unchecked.
            Preconditions.checkNotNull(appCompatActivity);
            Preconditions.checkNotNull(savedStateOwner);
            return new ImageViewerSubcomponent(component, new ConversationScreenModule(), new ConversationScreenBindings(), appCompatActivity, savedStateOwner, bundle);
        }

        private ImageViewerSubcomponentFactory(MessagingComponentImpl component) {
            this.component = component;
        }
    }

    private static final class ConversationSubcomponentFactory implements ConversationScreenSubcomponent.Factory {
        private final MessagingComponentImpl component;

        @Override
        public ConversationScreenSubcomponent create(AppCompatActivity appCompatActivity, SavedStateOwner savedStateOwner, Bundle bundle) {
            // Checks the activity and saved-state owner. The bundle may be null.
            Preconditions.checkNotNull(appCompatActivity);
            Preconditions.checkNotNull(savedStateOwner);
            // Fresh module and bindings objects are made for each conversation screen. The parent
            // component is shared by all of them.
            return new ConversationSubcomponent(component, new ConversationScreenModule(), new ConversationScreenBindings(), appCompatActivity, savedStateOwner, bundle);
        }

        private ConversationSubcomponentFactory(MessagingComponentImpl component) {
            this.component = component;
        }
    }
}
