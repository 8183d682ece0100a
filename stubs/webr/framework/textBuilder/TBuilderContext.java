package webr.framework.textBuilder;

/**
 * Stand-in for the web framework's text-builder context; nothing is read from it here.
 */
public class TBuilderContext {
}
