/*
 * Runs JsonActionResult against a mocked servlet response and checks the body it writes. An
 * iJsonable action gets its serialized feedback, unserializable feedback gets an empty body plus a
 * 500 error, and any other action gets a success-false answer. Every test goes through execute,
 * which binds a fresh ActionContext that clearContext later removes.
 */
package com.utility.json;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

public class JsonActionResultTest
{
    private final HttpServletResponse response = mock(HttpServletResponse.class);

    /**
     * Removes the context that execute binds to the current thread, so one test's response mock
     * cannot reach the next.
     */
    @AfterEach
    public void clearContext()
    {
        ActionContext.clear();
    }

    /**
     * The response writer wraps a StringWriter, so whatever the result writes comes back as the
     * returned string. The context must be bound before setResponse, which stores the response in
     * it. Every call also checks that UTF-8 and text/plain were set, whatever the outcome.
     */
    private String execute(Object action) throws Exception
    {
        StringWriter out = new StringWriter();
        when(response.getWriter()).thenReturn(new PrintWriter(out));
        ActionContext.of().bind();
        ServletActionContext.setResponse(response);
        ActionInvocation invocation = mock(ActionInvocation.class);
        when(invocation.getAction()).thenReturn(action);

        new JsonActionResult().execute(invocation);

        verify(response).setCharacterEncoding("UTF-8");
        verify(response).setContentType("text/plain");
        return out.toString();
    }

    @Test
    public void writesTheActionsFeedback() throws Exception
    {
        final JsonFeedback feedback = new JsonFeedback();
        feedback.setSuccess(true);
        feedback.setMsg("done");
        iJsonable action = new iJsonable()
        {
            @Override
            public JsonFeedback getJsonObject()
            {
                return feedback;
            }
        };
        assertEquals(Jackson.getSingleton().serialize2Json(feedback, JsonFeedback.class),
                execute(action));
    }

    @Test
    public void feedbackThatCannotBeSerializedAnswersAnError() throws Exception
    {
        final JsonFeedback feedback = new JsonFeedback();
        // serialize2Json gives an empty string for a bare Object, so this feedback cannot be
        // written and the result answers 500 with an empty body.
        feedback.setInfo("value", new Object());
        assertEquals("", execute((iJsonable) () -> feedback));
        verify(response).sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
    }

    @Test
    public void actionThatIsNotJsonableGetsSuccessFalse() throws Exception
    {
        assertTrue(execute(new Object()).startsWith("{\"success\":false,"));
    }
}
