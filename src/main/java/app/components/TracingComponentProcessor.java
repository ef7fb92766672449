/*
 * Returns the registrar's components in their original order. Each named component gets a factory
 * that runs the original factory between TraceSection.begin and end under the component's name.
 * Unnamed components are passed through unchanged.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import app.di.ComponentContainer;
import app.di.ComponentDefinition;
import app.di.ComponentProcessor;

/**
 * Wraps named components so that their creation runs inside a trace section.
 */
public class TracingComponentProcessor implements ComponentProcessor {

    private static Object traceComponentCreate(
            final String name, final ComponentDefinition<?> component,
            final ComponentContainer container) {
        // The finally block ends the section even when the factory throws, so every begin is
        // paired with an end.
        try {
            TraceSection.begin(name);
            return component.getFactory().create(container);
        } finally {
            TraceSection.end();
        }
    }

    @Override
    public List<ComponentDefinition<?>> processComponents(ComponentRegistrar registrar) {
        List<ComponentDefinition<?>> traceComponents = new ArrayList<>();
        // The loop variable is final so the lambda can capture the original component, whose
        // factory is the one being traced.
        for (final ComponentDefinition<?> component: registrar.getComponents()) {
            final String traceName = component.getName();
            ComponentDefinition<?> traceComponent = component;
            if (traceName != null) {
                traceComponent = component
                                    .withFactory((container) ->
                                        traceComponentCreate(traceName, component, container));

            }
            traceComponents.add(traceComponent);
        }
        return traceComponents;
    }
}
