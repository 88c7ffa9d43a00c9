package _pl.draralia.ws.response;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

/**
 * The answer to a login: session and token for later calls, the server's login text, or an error.
 */
public class LoginResponse extends Response implements Serializable {
    private final String session;
    private final String token;
    private final String login;
    private final String error;

    public LoginResponse(String error) {
        this(null, null, null, error);
    }

    public LoginResponse(String session, String token, String login, String error) {
        this.session = session;
        this.token = token;
        this.login = login;
        this.error = error;
    }

    public String getSession() {
        return session;
    }

    public String getToken() {
        return token;
    }

    public String getLogin() {
        return login;
    }

    public String getError() {
        return error;
    }

    /**
     * Only non-blank text counts, as in ExecuteServiceResponse.
     */
    public boolean isError() {
        return StringUtils.isNotBlank(error);
    }
}
