/*
 * Links one installation to the online scheduling server over HTTP and STOMP. connect logs in by
 * POSTing form credentials, keeps the returned cookies in authCookie and opens the WebSocket
 * session with them. After that, the handle methods subscribe to per-installation topics and the
 * send methods push forms to fixed destinations. authCookie is the shared state: authenticate
 * resets and refills it, each HTTP request sends it when not blank, and disconnect and disable
 * clear it. rootUrl and the socket session are only set by connect, so connect must succeed before
 * disable, subscriptions or sends.
 */
package br.ufsc.bridge.agendamento.api.envio;

import br.ufsc.bridge.agendamento.api.common.AgendaOnlineClientConstants;
import br.ufsc.bridge.agendamento.api.common.AgendaOnlinePathHelper;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.AgendaOnlineForm;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.AgendaOnlineFormList;
import br.ufsc.bridge.agendamento.api.envio.model.agendamento.AgendamentoCancelamentoAppForm;
import br.ufsc.bridge.agendamento.api.envio.model.common.ReplyBatchForm;
import br.ufsc.bridge.agendamento.api.envio.model.common.ReplyForm;
import br.ufsc.bridge.agendamento.api.envio.model.common.ReplyFormLotacao;
import br.ufsc.bridge.agendamento.api.envio.model.lotacao.LotacaoOnlineForm;
import br.ufsc.bridge.agendamento.api.security.AgendaOnlineAuthUtils;
import br.ufsc.bridge.agendamento.api.websocket.AgendaOnlineConnectionException;
import br.ufsc.bridge.agendamento.api.websocket.AgendaOnlineSessionHandler;
import br.ufsc.bridge.agendamento.api.websocket.AgendamentoWebSocketClient;

import com.google.common.collect.Lists;

import java.lang.reflect.Type;
import java.net.URI;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.utils.HttpClientUtils;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.messaging.simp.stomp.StompFrameHandler;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class AgendaOnlineClient {

	private AgendamentoWebSocketClient socketClient;
	private String uuidInstalacao;
	private String authUrl;
	private String authUser;
	private String authPass;
	/**
	 * Set-Cookie values joined with ";". When it is blank or null, no Cookie header is sent.
	 */
	private String authCookie;
	/**
	 * Host, set by connect only after login succeeds. disable builds its URL from it, so before
	 * connect it is null.
	 */
	private String rootUrl;

	/**
	 * Starts with no host or credentials and an empty cookie; connect fills them in.
	 */
	public AgendaOnlineClient(final String uuidInstalacao) {
		this(uuidInstalacao, new AgendamentoWebSocketClient(), null, null, null, null, "");
	}

	/**
	 * Package-private so that a socket client and preset state can be supplied directly.
	 */
	AgendaOnlineClient(final String uuidInstalacao, AgendamentoWebSocketClient socketClient,
			String rootUrl, String authUrl, String authUser, String authPass,
			String authCookie) {
		super();
		this.uuidInstalacao = uuidInstalacao;
		this.socketClient = socketClient;
		this.rootUrl = rootUrl;
		this.authUrl = authUrl;
		this.authUser = authUser;
		this.authPass = authPass;
		this.authCookie = authCookie;
	}

	public void connect(AgendaOnlineSessionHandler handler, String host, String chave, String contraChave)
			throws AgendaOnlineAuthenticationException, AgendaOnlineConnectionException, AgendaOnlineForbiddenException {

		// Credentials are rebuilt on every connect from the installation UUID, the key, the
		// counter-key and the current client version.
		this.authUrl = host + AgendaOnlinePathHelper.AUTH_PATH;
		this.authUser = AgendaOnlineAuthUtils.mountLogin(this.uuidInstalacao, chave, AgendaOnlineVersion.getCurrent().toString());
		this.authPass = AgendaOnlineAuthUtils.encode(authUser, contraChave);

		// Login runs before rootUrl is stored, so a failed login leaves the previous host in place
		// and opens no socket.
		authenticate();
		this.rootUrl = host;

		// The socket handshake reuses the cookies obtained at login.
		this.socketClient.connect(host, AgendaOnlinePathHelper.SOCKET_PATH, handler, this.authCookie);
	}
	
	private void authenticate() throws AgendaOnlineAuthenticationException, AgendaOnlineConnectionException, AgendaOnlineForbiddenException {

		// Cleared first so the login request carries no stale cookie. If the request throws, the
		// cookie stays empty.
		authCookie = "";
		UriComponentsBuilder builder = UriComponentsBuilder
				.fromHttpUrl(authUrl);
		MultiValueMap<String, String> credentials = new LinkedMultiValueMap<String, String>();
		credentials.add("username", authUser);
		credentials.add("password", authPass);

		// Because the form body is non-null, httpRequest sends it as
		// application/x-www-form-urlencoded.
		ResponseEntity<String> response = httpRequest(builder.build().encode().toUri(), HttpMethod.POST, credentials);
		// Several cookies such as A=1 and B=2 become "A=1;B=2". With no Set-Cookie header, the
		// join yields null.
		authCookie = StringUtils.join(response.getHeaders().get("Set-Cookie"), ";");
	}

	/**
	 * Asks the server to disable this installation's counter-key. On 401 or 403 it
	 * re-authenticates and retries once, and a second failure propagates.
	 */
	public void disable() throws AgendaOnlineAuthenticationException, AgendaOnlineConnectionException, AgendaOnlineForbiddenException {
		UriComponentsBuilder builder = UriComponentsBuilder
				.fromHttpUrl(this.rootUrl + AgendaOnlinePathHelper.CONTRA_CHAVE_DISABLE_PATH);

		ResponseEntity<String> response;
		try {
			try {
				response = httpRequest(builder.build().encode().toUri(), HttpMethod.POST);
			} catch (AgendaOnlineForbiddenException | AgendaOnlineAuthenticationException e) {
				authenticate();
				response = httpRequest(builder.build().encode().toUri(), HttpMethod.POST);
			}
			// RestTemplate throws for 4xx and 5xx, so only other statuses reach this check. Any
			// status besides 200, such as 204, counts as failure.
			if (response != null && response.getStatusCode() == HttpStatus.OK) {
				return;
			}
			throw new AgendaOnlineConnectionException("Erro ao desabilitar a agenda online", new Exception());
		} finally {
			// Runs on success and failure alike, so after disable the client must connect again.
			this.socketClient.disconnect();
			this.authCookie = "";
		}
	}
	
	private ResponseEntity<String> httpRequest(URI uri, HttpMethod httpMethod) 
			throws AgendaOnlineAuthenticationException, AgendaOnlineConnectionException, AgendaOnlineForbiddenException {
		return httpRequest(uri, httpMethod, null);
	}

	/**
	 * Attaches the cookie when present and maps failures to the client's checked exceptions.
	 */
	private ResponseEntity<String> httpRequest(URI uri, HttpMethod httpMethod, MultiValueMap<String, String> formBody) 
			throws AgendaOnlineAuthenticationException, AgendaOnlineConnectionException, AgendaOnlineForbiddenException {
		
        HttpHeaders httpHeaders = new HttpHeaders();
        if(StringUtils.isNotBlank(authCookie)){
			httpHeaders.add("Cookie", authCookie);
		}
        if(formBody != null){
        	httpHeaders.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        }
        HttpComponentsClientHttpRequestFactory requestFactory = createHttpRequestFactory();
        try{
        	return new RestTemplate(requestFactory).exchange(uri, httpMethod, new HttpEntity<Object>(formBody, httpHeaders) , String.class);
        }catch(HttpClientErrorException httpException){
        	// Only 4xx errors land in this handler: 401 and 403 get their own types, and other
        	// client errors become connection errors. Exceptions thrown from this handler are not
        	// caught by the generic catch below, since sibling catch clauses do not cover each
        	// other.
        	if(HttpStatus.UNAUTHORIZED == httpException.getStatusCode()){
        		throw new AgendaOnlineAuthenticationException("Erro na autenticação", httpException);
        	}
        	if(HttpStatus.FORBIDDEN == httpException.getStatusCode()){
        		throw new AgendaOnlineForbiddenException("Acesso negado", httpException);
        	}
            throw new AgendaOnlineConnectionException("Erro ao estabelecer conexão com o servidor", httpException);
        }catch (Exception exception) {
        	// Server errors (5xx), I/O failures and any other exception end up here.
        	throw new AgendaOnlineConnectionException("Erro não esperado ao estabelecer conexão com o servidor", exception);
        }finally{
        	// Each call builds and closes its own HTTP client, so no connection is reused between
        	// requests.
        	HttpClientUtils.closeQuietly(requestFactory.getHttpClient());
        }
	}

	private HttpComponentsClientHttpRequestFactory createHttpRequestFactory() {
        HttpComponentsClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory();
        // Timeouts are in milliseconds: 30 s to connect and 60 s to read.
        requestFactory.setConnectTimeout(30 * 1000);
        requestFactory.setReadTimeout(60 * 1000);
        return requestFactory;
	}


    /**
     * Also clears the cookie, so later HTTP requests go out without one.
     */
    public void disconnect() {
        this.socketClient.disconnect();
        this.authCookie = "";
    }
	
	/**
	 * Subscribes to replies for this installation. getPayloadType tells Spring's STOMP client
	 * which class to convert each frame into, which is what makes the cast in handleFrame hold.
	 */
	public StompSession.Subscription handleAgendamentoReply(final Message<ReplyForm> replier) throws AgendaOnlineConnectionException {
		return this.socketClient.subscribe(AgendaOnlinePathHelper.getAgendamentoReplyPath(this.uuidInstalacao), new StompFrameHandler() {
			public void handleFrame(StompHeaders headers, Object payload) {
				replier.receiveMessage((ReplyForm) payload);
			}
			public Type getPayloadType(StompHeaders headers) {
				return ReplyForm.class;
			}
		});
	}
	
	/**
	 * Same pattern for batched replies, on the reply-batch topic.
	 */
	public StompSession.Subscription handleAgendamentoReplyBatch(final Message<ReplyBatchForm> replier) throws AgendaOnlineConnectionException {
		return this.socketClient.subscribe(AgendaOnlinePathHelper.getAgendamentoReplyBatchPath(this.uuidInstalacao), new StompFrameHandler() {
			public void handleFrame(StompHeaders headers, Object payload) {
				replier.receiveMessage((ReplyBatchForm) payload);
			}
			public Type getPayloadType(StompHeaders headers) {
				return ReplyBatchForm.class;
			}
		});
	}

	/**
	 * Replies about lotacao synchronisation, on the lotacao topic for this installation.
	 */
	public StompSession.Subscription handleLotacaoReply(final Message<ReplyFormLotacao> replier) throws AgendaOnlineConnectionException {
		return this.socketClient.subscribe(AgendaOnlinePathHelper.getLotacaoReplyPath(this.uuidInstalacao), new StompFrameHandler() {
			public void handleFrame(StompHeaders headers, Object payload) {
				replier.receiveMessage((ReplyFormLotacao) payload);
			}
			public Type getPayloadType(StompHeaders headers) {
				return ReplyFormLotacao.class;
			}
		});
	}

	/**
	 * Schedulings created on the server side arrive on this installation's create topic.
	 */
	public StompSession.Subscription handleAgendamentoSave(final Message<AgendaOnlineForm> replier) throws AgendaOnlineConnectionException {
		return this.socketClient.subscribe(AgendaOnlinePathHelper.getServerToPecCreateAgendamentoPath(this.uuidInstalacao), new StompFrameHandler() {
			public void handleFrame(StompHeaders headers, Object payload) {
				replier.receiveMessage((AgendaOnlineForm) payload);
			}
			public Type getPayloadType(StompHeaders headers) {
				return AgendaOnlineForm.class;
			}
		});
	}

    /**
     * Cancellation forms arrive on this installation's update topic.
     */
    public StompSession.Subscription handleAgendamentoCancelamento(final Message<AgendamentoCancelamentoAppForm> replier)
            throws AgendaOnlineConnectionException {
        return this.socketClient.subscribe(AgendaOnlinePathHelper.getServerToPecUpdateAgendamentoPath(this.uuidInstalacao),
                new StompFrameHandler() {
                    @Override
                    public void handleFrame(final StompHeaders headers, final Object payload) {
                        replier.receiveMessage((AgendamentoCancelamentoAppForm) payload);
                    }

                    @Override
                    public Type getPayloadType(final StompHeaders headers) {
                        return AgendamentoCancelamentoAppForm.class;
                    }
                });
    }
	
	/**
	 * Pushes a single reply over the session opened by connect, as all send methods do.
	 */
	public void sendAgendamentoUpdateReply(final ReplyForm replyForm) throws AgendaOnlineConnectionException {
		this.socketClient.send(AgendaOnlineClientConstants.SEND_AGENDAMENTO_UPDATE_REPLY_PATH, replyForm);
	}

	public void sendAgendamentoUpdate(final AgendaOnlineForm agendamento) throws AgendaOnlineConnectionException {
		this.socketClient.send(AgendaOnlineClientConstants.SEND_AGENDAMENTO_UPDATE_PATH, agendamento);
	}
	
	public void sendBatchAgendamentoUpdate(final List<AgendaOnlineForm> agendamentos) throws AgendaOnlineConnectionException {
		// Sends in chunks of at most 100, one message per chunk. For example, 250 forms go as 100,
		// 100 and 50. An empty list sends nothing, and a failure midway leaves earlier chunks
		// already sent.
		for (List<AgendaOnlineForm> sublist : Lists.partition(agendamentos, 100)) {
			this.socketClient.send(AgendaOnlineClientConstants.SEND_AGENDAMENTO_UPDATE_BATCH_PATH, sublist);
		}
	}

	
	public void sendAgendamento(final AgendaOnlineForm agendamento) throws AgendaOnlineConnectionException {
		this.socketClient.send(AgendaOnlineClientConstants.SEND_AGENDAMENTO_CREATE_PATH, agendamento);
	}
	
	public void sendBatchAgendamento(final AgendaOnlineFormList agendamentos) throws AgendaOnlineConnectionException {
		// Same 100-item chunking for new schedulings, on the create-batch destination.
		for (List<AgendaOnlineForm> sublist : Lists.partition(agendamentos, 100)) {
			this.socketClient.send(AgendaOnlineClientConstants.SEND_AGENDAMENTO_CREATE_BATCH_PATH, sublist);
		}
	}
	
	/**
	 * Synchronises lotacao data through the lotacao destination.
	 */
	public void sendLotacao(final LotacaoOnlineForm lotacaoForm) throws AgendaOnlineConnectionException {
		this.socketClient.send(AgendaOnlineClientConstants.SEND_LOTACAO_PATH, lotacaoForm);
	}
	
	/**
	 * Reflects only the STOMP session, not whether the login cookie is still accepted.
	 */
	public boolean isConnected() {
		StompSession session = this.socketClient.getSession();
		return session != null && session.isConnected();
	}

	/**
	 * Package-private view of the cookie. It may be null when login returned no Set-Cookie header.
	 */
	String getAuthCookie(){
		return this.authCookie ;
	}
	

}
