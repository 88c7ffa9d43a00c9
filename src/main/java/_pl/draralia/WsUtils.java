/*
 * Gives shared access to a login endpoint and a service-broker endpoint, picking the test or
 * production paths under one base address. getInstance keeps one instance and rebuilds it whenever
 * the requested mode differs from the one it was built with. Login runs either through a callback
 * or by blocking for the result. executeService chains an asynchronous login into a broker call
 * that carries the session and token taken from the login reply.
 */
package _pl.draralia;

import _pl.draralia.ws.ServiceExecutor;
import _pl.draralia.ws.method.Method;
import _pl.draralia.ws.request.ExecuteServiceRequest;
import _pl.draralia.ws.request.LoginRequest;
import _pl.draralia.ws.response.ExecuteServiceResponse;
import _pl.draralia.ws.response.LoginResponse;

import android.util.Log;

import com.weldanor.utils.db.embeded.UpdateService;

@SuppressWarnings("unchecked")
public class WsUtils {
    /** The service's address; the system property ewus.url points it elsewhere, e.g. at the stand-in in stubs/. */
    private static final String BASE_URL = System.getProperty("ewus.url", "https://ewus.nfz.gov.pl");
    /**
     * All four URLs are fixed once, when the class loads, so the ewus.url property must be set
     * before the class is first touched.
     */
    private static final String BROKER_URL = BASE_URL + "/ws-broker-server-ewus/services/ServiceBroker";
    private static final String BROKER_URL_TEST = BASE_URL + "/ws-broker-server-ewus-auth-test/services/ServiceBroker";

    private static final String AUTH_URL = BASE_URL + "/ws-broker-server-ewus/services/Auth";
    private static final String AUTH_URL_TEST = BASE_URL + "/ws-broker-server-ewus-auth-test/services/Auth";


    /**
     * The cached instance and, in lastTest, the test flag it was built with.
     */
    private static WsUtils instance;
    private static boolean lastTest;

    private final ServiceExecutor auth;
    private final ServiceExecutor broker;


    /**
     * Reuses the cache only when the mode matches; for example, true, then false, then false
     * builds two instances, and the third call returns the second one.
     */
    public static WsUtils getInstance(boolean test){
        if(instance == null || lastTest != test){
            instance = new WsUtils(test);
            lastTest = test;
        }
        return instance;
    }

    private WsUtils(boolean test) {
        if(test){
            auth = new ServiceExecutor(AUTH_URL_TEST);
            broker = new ServiceExecutor(BROKER_URL_TEST);
        }else{
            auth = new ServiceExecutor(AUTH_URL);
            broker = new ServiceExecutor(BROKER_URL);
        }
    }


    public void login(LoginRequest loginRequest, UpdateService.Callback<LoginResponse> resultCallback){
        auth.postInBackgroundAsync(Method.LOGIN, loginRequest, resultCallback);
    }

    /**
     * Blocks until the request ends or the 10-second wait in ServiceExecutor runs out. Any result
     * that is not a LoginResponse, including null from a failed or timed-out call, becomes a
     * LoginResponse carrying a fixed message. null is returned only if the call throws.
     */
    public LoginResponse loginSync(LoginRequest loginRequest){
        try{
            Object resp = auth.postInBackgroundSync(Method.LOGIN, loginRequest);
            if(resp instanceof LoginResponse){
                return (LoginResponse) resp;
            }else {
                return new LoginResponse("Nieokreślony błąd");
            }
        }catch(Exception e){
            Log.e("loginSync",e.getMessage(),e);
        }
        return null;
    }

    public void executeService(final LoginRequest loginRequest,
                               final String xml,
                               final UpdateService.Callback<ExecuteServiceResponse> resultCallback){
        // The broker request is built inside the login callback, so it is sent only after login
        // completes. A non-null login reply is used as it stands, even when its session or token
        // is null. A null reply is passed on as a null result.
        login(loginRequest, loginResponse -> {
            if(loginResponse != null) {
                ExecuteServiceRequest executeServiceRequest = new ExecuteServiceRequest
                        (loginResponse.getSession(), loginResponse.getToken(), xml);

                broker.postInBackgroundAsync(Method.EXECUTE_SERVICE, executeServiceRequest, resultCallback);
            }else{
                resultCallback.callback(null);
            }
        });
    }

}
