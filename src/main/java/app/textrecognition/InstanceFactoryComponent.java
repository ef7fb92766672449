/*
 * Singleton component factory that builds a RecognizerInstanceFactory from the container's
 * MlKitContext; the private constructor keeps INSTANCE as the only instance.
 */
package app.textrecognition;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class InstanceFactoryComponent implements components.InstanceCreator {

    public static final InstanceFactoryComponent INSTANCE = new InstanceFactoryComponent();

    private InstanceFactoryComponent() {
    }

    @Override
    public final Object create(components.ComponentContainer componentContainer) {
        return new RecognizerInstanceFactory(componentContainer.get(MlKitContext.class));
    }
}
