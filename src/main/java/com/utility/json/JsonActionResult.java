/*
 * Struts2 result that serializes the action's JsonFeedback with the shared Jackson mapper and
 * writes it as UTF-8 plain text, or sends a 500 status when serialization yields an empty string.
 */
package com.utility.json;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.Result;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

public class JsonActionResult implements Result
{
    private static final long serialVersionUID = 1L;

    public static final String RESPONSE_ENCODER = "UTF-8";
    public static final String RESPONSE_MIME = "text/plain";

    @Override
    public void execute(ActionInvocation invocation) throws Exception
    {
        // Actions that do not implement iJsonable get this default, which serializes with success
        // false.
        JsonFeedback feedback = new JsonFeedback();
        Object action = invocation.getAction();
        if (action instanceof iJsonable)
        {
            feedback = ((iJsonable) action).getJsonObject();
        }
        String json = Jackson.getSingleton().serialize2Json(feedback,
                feedback.getClass());
        // Encoding and content type are set before getWriter so that the writer encodes with
        // UTF-8.
        ServletActionContext.getResponse().setCharacterEncoding(RESPONSE_ENCODER);
        ServletActionContext.getResponse().setContentType(RESPONSE_MIME);
        if (json.isEmpty())
        {
            // The feedback could not be serialized (the cause is printed): signal an error, not an empty success.
            ServletActionContext.getResponse().sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return;
        }
        PrintWriter printWriter = ServletActionContext.getResponse().getWriter();
        printWriter.print(json);
        // Flushing then closing commits the body, so nothing more can be written to the response
        // afterwards.
        printWriter.flush();
        printWriter.close();
    }

}
