/*
 * Lazily creates one shared Logger; getInstance is synchronized so racing first calls still build
 * only one, and the private constructor forces callers through it.
 */
package app.log;

class Logger {
    private static Logger instance;

    public static synchronized Logger getInstance(){
        if (instance == null){
            instance = new Logger();
        }
        return instance;
    }

    private Logger(){}

    void logInfo(String message) {
    }

    void logWarn(String message) {
    }

    void logDebug(String message) {
    }

    void logError(String message) {
    }
}
