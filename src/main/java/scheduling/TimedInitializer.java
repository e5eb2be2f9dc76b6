/*
 * Runs a subclass's onInitialize and lets callers poll until it finishes or a timeout passes.
 * start stamps the time and calls onInitialize, logging failures; checkStatus returns true once
 * isInitialized holds or more than timeoutMillis has elapsed.
 */
package scheduling;

public abstract class TimedInitializer {
	private int timeoutMillis;
	private boolean initialized;
	private boolean running;
	protected abstract void onInitialize();
	private long startTime = 0;
	private boolean reported = false;
    private String name;
	public TimedInitializer(int ms, String name) {
		timeoutMillis = ms;
        this.name = name;
	}
	protected boolean isInitialized() {
		return initialized;
	}
	public void start() {
		running = true;
		startTime = System.currentTimeMillis();
		try {
			onInitialize();
		}
		catch (Exception ex) {
			ex.printStackTrace();
            System.out.println("ERROR INITIALIZE " + name);
		}
		System.out.println("START INITIALIZE " + name);
	}
	
	public boolean checkStatus() {
		if (isInitialized() && !reported) {
			System.out.println("INITIALIZED " + name + " FOR " + (System.currentTimeMillis() - startTime) / 1000.0f);
			reported = true; 
		}
		
		boolean timedOut = false;
		// Without a prior start, startTime is 0, so this times out at once; after expiry the
		// timeout line prints on every call.
		if (System.currentTimeMillis() - startTime > timeoutMillis)
			timedOut = true;
		if (timedOut) {
			System.out.println("INITIALIZER " + name + " TIMEOUT");
		}
		return isInitialized() || timedOut;
	}
	public boolean isRunning() {
		return running;
	}
}
