/*
 * Keeps at most one STOMP-over-SockJS websocket session at a time. connect builds a fresh
 * container provider, STOMP client and task scheduler; disconnect, transport errors and async
 * connect failures detach and close them. All per-connection objects live in fields guarded by
 * lock and are moved out together by detachResources into a Resources snapshot, which is closed
 * after the lock is released: synchronously for connect and disconnect, on a daemon thread for
 * callback-driven cleanup. The session field is filled only by afterConnected, so send and
 * subscribe fail until the STOMP handshake completes.
 */
package br.ufsc.bridge.agendamento.api.websocket;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

import lombok.extern.slf4j.Slf4j;

import org.springframework.messaging.converter.MappingJackson2MessageConverter;
import org.springframework.messaging.simp.stomp.StompCommand;
import org.springframework.messaging.simp.stomp.StompFrameHandler;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.messaging.simp.stomp.StompSessionHandlerAdapter;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.util.concurrent.ListenableFuture;
import org.springframework.util.concurrent.ListenableFutureCallback;
import org.springframework.web.socket.WebSocketHttpHeaders;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;
import org.springframework.web.socket.sockjs.client.SockJsClient;
import org.springframework.web.socket.sockjs.client.WebSocketTransport;
import org.springframework.web.socket.sockjs.frame.Jackson2SockJsMessageCodec;

@Slf4j
public class AgendamentoWebSocketClient {

    /**
     * Thread bounds for the Jetty client container pool created on each connect, passed to the
     * provider as min then max.
     */
    private static final int EXECUTOR_NUM_MIN_THREADS = 8;
    private static final int EXECUTOR_NUM_MAX_THREADS = 200;
    /**
     * Caps how long destroying the scheduler waits for its threads to terminate during cleanup.
     */
    private static final int SCHEDULER_AWAIT_TERMINATION_SECONDS = 1;
    /**
     * Both prefixes are suffixed with this instance's hashCode when thread names are built.
     */
    private static final String EXECUTOR_NAME_PREFIX = "agendaOnlineClient@";
    private static final String CLEANUP_THREAD_NAME_PREFIX = "agendaOnlineClient-cleanup@";

    /**
     * Lock para garantir sincronização de {@code connect()}, {@code disconnect()} e de toda operação que manipula ou
     * utiliza os recursos. A limpeza dos recursos destacados é executada fora do lock.
     */
    private final Object lock = new Object();

    /**
     * Contador de gerações de conexão. Incrementado a cada connect/disconnect e a cada limpeza por falha. Callbacks
     * assíncronos e {@code afterConnected} são ignorados se a geração que os originou não for mais a atual.
     */
    private final AtomicLong generation = new AtomicLong(0);

    /**
     * Contador para nomear threads de cleanup, evitando nomes duplicados.
     */
    private final AtomicLong cleanupThreadCounter = new AtomicLong(0);

    /**
     * Set only by afterConnected of the current generation; null before the handshake completes
     * and after any detach.
     */
    private StompSession session;
    /**
     * Recreated by every connect; these three plus session form the unit that detachResources
     * moves out.
     */
    private AgendaOnlineContainerProvider containerProvider;
    private WebSocketStompClient stompClient;
    private ThreadPoolTaskScheduler scheduler;

    /**
     * Returns once the connect request is issued, not when the session exists. Handshake success
     * arrives later via InternalHandler.afterConnected, and failure via onFailure. Any earlier
     * connection is detached and replaced in the same locked step. The snapshot is closed after
     * the lock is released.
     */
    public void connect(String host, String socketPath, final AgendaOnlineSessionHandler handler, String authCookie)
            throws AgendaOnlineConnectionException {

        // Remains EMPTY unless setup throws, in which case it holds this attempt's partial
        // resources.
        Resources failedResources = Resources.EMPTY;
        Exception failure = null;
        Resources previousResources;

        synchronized (lock) {

            // Snapshot dos recursos da sessão anterior antes de criar novos.
            // A limpeza desses recursos é adiada para após a liberação do lock.
            previousResources = detachResources();

            // Bumped before anything is built, so callbacks still pending from the previous
            // attempt see a mismatched generation and are dropped.
            long connectGeneration = generation.incrementAndGet();

            containerProvider = new AgendaOnlineContainerProvider(EXECUTOR_NUM_MIN_THREADS, EXECUTOR_NUM_MAX_THREADS, EXECUTOR_NAME_PREFIX + this.hashCode());

            try {
                // getContainer starts the Jetty container here; a start failure throws and is
                // handled by the catch below.
                WebSocketTransport webSocketTransport = new WebSocketTransport(new StandardWebSocketClient(containerProvider.getContainer()));
                SockJsClient sockJsClient = new SockJsClient(Collections.singletonList(webSocketTransport));
                sockJsClient.setMessageCodec(new Jackson2SockJsMessageCodec());
                stompClient = new WebSocketStompClient(sockJsClient);
                stompClient.setMessageConverter(new MappingJackson2MessageConverter());

                scheduler = new ThreadPoolTaskScheduler();
                scheduler.setThreadNamePrefix("MessageBrokerSockJS-");
                scheduler.setWaitForTasksToCompleteOnShutdown(false);
                scheduler.setAwaitTerminationSeconds(SCHEDULER_AWAIT_TERMINATION_SECONDS);
                scheduler.initialize();
                // The STOMP client uses this scheduler, for example for heartbeats, so it must be
                // initialized before it is attached.
                stompClient.setTaskScheduler(scheduler);

                WebSocketHttpHeaders headers = new WebSocketHttpHeaders();
                headers.add("Cookie", authCookie);

                String wsUrl = (host.startsWith("https") ? "wss://" : "ws://") + host.replaceAll("http(s)?://", "") + socketPath;

                // The handler captures connectGeneration so that each of its callbacks can check
                // whether this attempt is still current.
                ListenableFuture<StompSession> future = stompClient.connect(wsUrl, headers, new InternalHandler(handler, connectGeneration));

                // Nothing is needed on success because afterConnected stores the session; only
                // failure triggers cleanup.
                future.addCallback(new ListenableFutureCallback<StompSession>() {
                    @Override
                    public void onSuccess(StompSession result) {
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        log.warn("Falha assíncrona ao conectar WebSocket: {}", ex.getMessage());
                        log.debug("Falha assíncrona ao conectar WebSocket", ex);
                        // Generation-checked. Example: connect takes generation 5 and disconnect
                        // moves it to 6, so a late failure carrying 5 returns without touching
                        // anything.
                        cleanupCurrentGenerationAsync(connectGeneration);
                    }
                });

            } catch (Exception e) {
                // Clears the fields so no half-built client stays reachable. The generation is not
                // bumped here, but no session can have been stored for it yet.
                failedResources = detachResources();
                failure = e;
            }
        }

        // Old resources are closed before the failed ones; a snapshot whose fields are all null
        // leads to no calls.
        closeResources(previousResources);
        closeResources(failedResources);

        if (failure != null)
            throw new AgendaOnlineConnectionException("Erro ao estabelecer conexão websocket", failure);
    }

    /**
     * Bumping the generation makes a still-pending afterConnected disconnect its session instead
     * of storing it. With no connection, this just closes an all-null snapshot, which does
     * nothing.
     */
    public void disconnect() {

        Resources resources;

        synchronized (lock) {
            generation.incrementAndGet();
            resources = detachResources();
        }

        closeResources(resources);
    }

    /**
     * Cleanup triggered by an asynchronous connect failure. If the generation has moved on, a
     * newer connect or disconnect has already detached these resources, so it returns. Otherwise
     * it starts a new generation and closes on a separate daemon thread instead of the callback's
     * thread.
     */
    private void cleanupCurrentGenerationAsync(long expectedGeneration) {

        Resources resources;

        synchronized (lock) {
            if (generation.get() != expectedGeneration)
                return;

            generation.incrementAndGet();
            resources = detachResources();
        }

        closeResourcesAsync(resources);
    }

    /**
     * Caller must hold lock. It returns the current objects and leaves all four fields null, so a
     * later detach never hands out the same objects again.
     */
    private Resources detachResources() {
        Resources resources = new Resources(session, stompClient, scheduler, containerProvider);

        session = null;
        stompClient = null;
        scheduler = null;
        containerProvider = null;

        return resources;
    }

    /**
     * Starts no thread when there is nothing to close.
     */
    private void closeResourcesAsync(Resources resources) {
        if (resources.isEmpty()) {
            return;
        }

        Thread cleanupThread = new Thread(
                () -> closeResources(resources),
                CLEANUP_THREAD_NAME_PREFIX + this.hashCode() + "-" + cleanupThreadCounter.incrementAndGet());

        // Daemon, so a cleanup that hangs does not keep the JVM alive.
        cleanupThread.setDaemon(true);
        cleanupThread.start();
    }

    /**
     * Shuts down in order: session, STOMP client, scheduler, then container. Each exception is
     * logged at debug and swallowed so that later steps still run; containerProvider.stop logs its
     * own errors. Null entries are skipped, so partial snapshots from a failed connect work too.
     */
    private void closeResources(Resources resources) {

        if (resources.session != null) {
            try {
                resources.session.disconnect();
            } catch (Exception e) {
                log.debug("Exceção ao desconectar sessão: {}", e.getMessage(), e);
            }
        }

        if (resources.stompClient != null) {
            try {
                resources.stompClient.stop();
            } catch (Exception e) {
                log.debug("Exceção ao parar stompClient: {}", e.getMessage(), e);
            }
        }

        if (resources.scheduler != null) {
            try {
                resources.scheduler.destroy();
            } catch (Exception e) {
                log.debug("Exceção ao parar scheduler: {}", e.getMessage(), e);
            }
        }

        if (resources.containerProvider != null) {
            resources.containerProvider.stop();
        }
    }

    /**
     * Throws when no session is stored yet, including while the handshake is still pending. The
     * session is read under the lock but used outside it, so a concurrent disconnect in between
     * shows up as a wrapped exception. The already-typed exception is rethrown unchanged rather
     * than wrapped twice.
     */
    public StompSession.Subscription subscribe(String path, StompFrameHandler handler) throws AgendaOnlineConnectionException {
        try {
            StompSession currentSession;

            synchronized (lock) {
                currentSession = session;
            }

            if (currentSession == null)
                throw new AgendaOnlineConnectionException("Sessão WebSocket não conectada", new IllegalStateException("Sessão atual não existe"));

            return currentSession.subscribe(path, handler);
        } catch (AgendaOnlineConnectionException e) {
            throw e;
        } catch (Exception e) {
            throw new AgendaOnlineConnectionException("Erro ao enviar mensagem", e);
        }
    }

    /**
     * Same session lookup and exception handling as subscribe. The payload is converted by the
     * MappingJackson2MessageConverter set in connect.
     */
    public void send(String path, Object message) throws AgendaOnlineConnectionException {
        try {
            StompSession currentSession;

            synchronized (lock) {
                currentSession = session;
            }

            if (currentSession == null)
                throw new AgendaOnlineConnectionException("Sessão WebSocket não conectada", new IllegalStateException("Sessão atual não existe"));

            currentSession.send(path, message);
        } catch (AgendaOnlineConnectionException e) {
            throw e;
        } catch (Exception e) {
            throw new AgendaOnlineConnectionException("Erro ao enviar mensagem", e);
        }
    }

    /**
     * Returns null before the handshake completes and after disconnect or a transport error.
     */
    public StompSession getSession() {
        synchronized (lock) {
            return session;
        }
    }

    /**
     * Bridges Spring's STOMP callbacks to the caller's handler, acting only while its captured
     * generation is still the current one.
     */
    private class InternalHandler extends StompSessionHandlerAdapter {

        private final AgendaOnlineSessionHandler handler;

        private final long handlerGeneration;

        InternalHandler(AgendaOnlineSessionHandler handler, long handlerGeneration) {
            this.handler = handler;
            this.handlerGeneration = handlerGeneration;
        }

        /**
         * Under the lock, it either adopts the session as current or, for a superseded attempt,
         * disconnects it so the stale connection does not stay open unowned.
         */
        @Override
        public void afterConnected(StompSession session, StompHeaders connectedHeaders) {

            synchronized (lock) {
                if (generation.get() != handlerGeneration) {
                    log.info("Ignorando afterConnected de geração obsoleta (esperada={}, atual={})", handlerGeneration, generation.get());
                    try {
                        session.disconnect();
                    } catch (Exception e) {
                        log.debug("Erro ao desconectar sessão obsoleta: {}", e.getMessage(), e);
                    }
                    return;
                }

                AgendamentoWebSocketClient.this.session = session;
            }
            // Invoked after the lock is released, so the user's handler does not block other
            // threads waiting on it.
            this.handler.afterConnected();
        }

        @Override
        public void handleException(StompSession session, StompCommand command, StompHeaders headers, byte[] payload, Throwable exception) {
            boolean currentGeneration;

            // Only the comparison needs the lock. Errors from superseded attempts are dropped
            // silently.
            synchronized (lock) {
                currentGeneration = generation.get() == handlerGeneration;
            }
            if (currentGeneration) {
                this.handler.handleException(exception);
            }

        }

        /**
         * A transport error ends the current connection. The generation is bumped so that no other
         * callback of this attempt acts, the resources are closed on a cleanup thread, and then
         * the user is notified. Errors from stale attempts are only logged.
         */
        @Override
        public void handleTransportError(StompSession session, Throwable exception) {

            Resources resources;

            synchronized (lock) {
                if (generation.get() != handlerGeneration) {
                    log.info("Ignorando handleTransportError de geração obsoleta");
                    return;
                }

                generation.incrementAndGet();
                resources = detachResources();
            }

            closeResourcesAsync(resources);

            handler.handleTransportError(exception);
        }
    }

    /**
     * Immutable snapshot of the four per-connection objects, passed from detachResources to
     * closeResources or closeResourcesAsync.
     */
    private static class Resources {

        /**
         * Shared all-null instance: isEmpty is true for it, and closeResources makes no calls.
         */
        private static final Resources EMPTY = new Resources(null, null, null, null);

        private final StompSession session;
        private final WebSocketStompClient stompClient;
        private final ThreadPoolTaskScheduler scheduler;
        private final AgendaOnlineContainerProvider containerProvider;

        Resources(StompSession session, WebSocketStompClient stompClient, ThreadPoolTaskScheduler scheduler, AgendaOnlineContainerProvider containerProvider) {
            this.session = session;
            this.stompClient = stompClient;
            this.scheduler = scheduler;
            this.containerProvider = containerProvider;
        }

        boolean isEmpty() {
            return session == null && stompClient == null && scheduler == null && containerProvider == null;
        }
    }
}
