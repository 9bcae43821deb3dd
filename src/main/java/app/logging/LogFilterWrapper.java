package app.logging;

/**
 * Abstract base filter that holds a required non-null formatter; subclasses supply isLoggable.
 */
public abstract class LogFilterWrapper implements LogFilter {
    public final LogFormatter delegate;
    public LogFilterWrapper(LogFormatter wrapped) {
        if(wrapped == null){
            throw new NullPointerException();
        }
        delegate = wrapped;
    }

}
