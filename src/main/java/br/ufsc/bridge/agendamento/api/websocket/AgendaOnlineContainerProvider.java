/*
 * Lazily creates and starts a Jetty JSR-356 ClientContainer backed by its own named daemon thread
 * pool. The container is reused while it is running and rebuilt after it stops. Every access to
 * the container goes through a single lock, so concurrent getContainer and stop calls never start
 * two containers at once. stop is package-private and is used by the websocket client's resource
 * cleanup.
 */
package br.ufsc.bridge.agendamento.api.websocket;

import javax.websocket.WebSocketContainer;

import lombok.extern.slf4j.Slf4j;

import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.websocket.jsr356.ClientContainer;

@Slf4j
public class AgendaOnlineContainerProvider {

    private final int minThreads;

    private final int maxThreads;

    private final String name;

    /**
     * Guards container, which is read, replaced and nulled only while this monitor is held.
     */
    private final Object lock = new Object();

    private ClientContainer container;

    public AgendaOnlineContainerProvider(int minThreads, int maxThreads, String name) {
        this.minThreads = minThreads;
        this.maxThreads = maxThreads;
        this.name = name;
    }

    /**
     * If a previous container exists but is no longer running, it is simply replaced without being
     * stopped. A start failure stops the half-built container and surfaces as an unchecked
     * RuntimeException.
     */
    public WebSocketContainer getContainer() {
        synchronized (lock) {
            if (container != null && container.isRunning()) {
                return container;
            }

            try {
                container = new ClientContainer(createThreadPool());
                container.start();
                return container;
            } catch (Exception e) {
                // Nulls the field so that the next call builds a fresh container instead of
                // returning a broken one.
                stopInternal();
                throw new RuntimeException("Não foi possível inicializar o Client Container", e);
            }
        }
    }

    void stop() {
        synchronized (lock) {
            stopInternal();
        }
    }

    /**
     * Caller must hold lock. Stop errors are logged at debug and swallowed, and the field is
     * always cleared, so calling this repeatedly is harmless.
     */
    private void stopInternal() {
        if (container != null) {
            try {
                container.stop();
            } catch (Exception e) {
                log.debug("Erro ao parar ClientContainer: {}", e.getMessage(), e);
            }
            container = null;
        }
    }

    private QueuedThreadPool createThreadPool() {
        // QueuedThreadPool takes max before min, the reverse of this class's constructor. Daemon
        // threads do not keep the JVM alive on shutdown.
        QueuedThreadPool threadPool = new QueuedThreadPool(maxThreads, minThreads);
        threadPool.setDaemon(true);
        threadPool.setName(name);
        return threadPool;
    }
}
