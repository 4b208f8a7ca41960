package br.ufsc.bridge.agendaserver;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Stand-in for the schedule server, which can't be had. Settings: {@code contra-chave}, the secret
 * it holds for every installation (no real contra-chave), and {@code server.port} (8080 by default).
 */
@SpringBootApplication
public class AgendaServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(AgendaServerApplication.class, args);
    }
}
