/*
 * Singleton component factory that builds a RecognizerProvider from the container's
 * RecognizerInstanceFactory and ExecutorSelector, so both must be registered in that container.
 */
package app.textrecognition;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;

public final class ProviderComponent implements components.InstanceCreator {

    public static final ProviderComponent INSTANCE = new ProviderComponent();

    private ProviderComponent() {
    }

    @Override
    public final Object create(components.ComponentContainer componentContainer) {
        return new RecognizerProvider(componentContainer.get(RecognizerInstanceFactory.class), componentContainer.get(ExecutorSelector.class));
    }
}
