package br.ufsc.bridge.agendaserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the schedule server's sign-in: a login is accepted when its password is the hex
 * HMAC-SHA256 of the username keyed with this stand-in's own secret. The HTTP session then holds
 * the installation uuid, the first part of the username.
 */
@RestController
public class LoginController {

    static final String UUID_ATTRIBUTE = "uuidInstalacao";

    private static final Logger log = LoggerFactory.getLogger(LoginController.class);

    private final byte[] secret;

    public LoginController(@Value("${contra-chave}") String secret) {
        this.secret = secret.getBytes(StandardCharsets.UTF_8);
    }

    @PostMapping("/api/login")
    public ResponseEntity<Void> login(@RequestParam String username, @RequestParam String password, HttpServletRequest request)
            throws GeneralSecurityException {
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(secret, "HmacSHA256"));
        boolean accepted = HexFormat.of().formatHex(hmac.doFinal(username.getBytes(StandardCharsets.UTF_8))).equals(password);
        log.info("login {}: {}", username, accepted ? "accepted" : "refused");
        if (!accepted) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        request.getSession(true).setAttribute(UUID_ATTRIBUTE, username.split("\\|")[0]);
        return ResponseEntity.ok().build();
    }

    @PostMapping("/api/contraChave/desativar")
    public ResponseEntity<Void> desativar(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        log.info("desativar: {}", session == null ? "no session" : session.getAttribute(UUID_ATTRIBUTE));
        if (session == null || session.getAttribute(UUID_ATTRIBUTE) == null) {
            return ResponseEntity.status(HttpStatus.UNAUTHORIZED).build();
        }
        session.invalidate();
        return ResponseEntity.ok().build();
    }
}
