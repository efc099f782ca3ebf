/*
 * Supplies the application-wide UI state and the resource loader used by the app. The state is
 * held in a lazy value, so its initializer runs only on the first read; MainActivity does that
 * read in onCreate. newLoader builds a loader from a builder holding one fetcher factory for
 * FetchModel models and a 200 ms crossfade stored in the builder options.
 */
package app.briteto.tv;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import unnamed.AppLambdas;
import unnamed.CollectionUtils;
import unnamed.CrossfadeFactory;
import unnamed.ExtrasMap;
import unnamed.FactoryWrapper;
import unnamed.FetchModel;
import unnamed.FetcherFactoryHolder;
import unnamed.KClassLookup;
import unnamed.KClassRef;
import unnamed.LazyValue;
import unnamed.LoaderBuilder;
import unnamed.LoaderComponents;
import unnamed.LoaderProvider;
import unnamed.ResourceLoader;
import unnamed.TransitionFactoryKey;
import unnamed.TypedFactoryEntry;

public final class BritetoApp extends Application implements LoaderProvider {

    // Compose stability marker
    public static final int STABILITY = 0;

    /**
     * Created lazily from an AppLambdas initializer; MainActivity casts the application to this
     * class and calls getValue, and that first call runs the initializer.
     */
    public final LazyValue uiState;

    public BritetoApp() {
        final AppLambdas initializer;
        initializer = new AppLambdas(this,0);
        this.uiState = new LazyValue(initializer);
    }

    @Override
    public final ResourceLoader newLoader(final Context context) {
        // getClass acts as a null check, so a null context throws NullPointerException before any
        // builder is made.
        context.getClass();
        final LoaderBuilder builder = new LoaderBuilder(context,7);
        final ArrayList interceptors = new ArrayList();
        final ArrayList mappers = new ArrayList();
        final ArrayList keyers = new ArrayList();
        final ArrayList fetcherFactories = new ArrayList();
        final ArrayList decoderFactories = new ArrayList();
        final AppLambdas factory = new AppLambdas(this,1);
        final FetcherFactoryHolder fetcherFactory;
        fetcherFactory = new FetcherFactoryHolder(new FactoryWrapper(4,factory));
        final KClassRef modelClass;
        modelClass = KClassLookup.of(FetchModel.class);
        // Registers the only fetcher factory, tied to the FetchModel class; the interceptor,
        // mapper, keyer and decoder lists stay empty.
        fetcherFactories.add(new TypedFactoryEntry(10,fetcherFactory,modelClass));
        // Replaces the builder's components as a whole with the five lists, each passed through
        // CollectionUtils.toList first.
        builder.components = new LoaderComponents(CollectionUtils.toList(interceptors),CollectionUtils.toList(mappers),CollectionUtils.toList(keyers),CollectionUtils.toList(fetcherFactories),CollectionUtils.toList(decoderFactories));
        // A crossfade of 200 ms is stored in the builder options under the transition factory key
        // before building, so the built loader sees it.
        final CrossfadeFactory crossfade = new CrossfadeFactory(200);
        ((ExtrasMap)builder.options).entries.put(TransitionFactoryKey.KEY, crossfade);
        return builder.build();
    }
}
