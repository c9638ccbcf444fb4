/*
 * Drives the report screen under Robolectric against a real HTTP report server on the port taken
 * from the report.url property, 8089 by default. The class set-up reuses any server already
 * listening there. Otherwise it launches stubs/ReportServer.java as a separate Java process that
 * writes reports to target/reports.log, and the tear-down kills only a process it launched itself.
 * Each test walks Main → Study → second category → question pages → report screen through
 * openQuestions and openReport. It then fills the form and checks the progress dialog, the latest
 * toast and whether the screen finishes.
 */
package com.renlerel.ccc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;

/** Report a question: form checks, the POST to the report server stand-in, and its answers. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Only the port of this URL is used; listening() always probes localhost.
     */
    private static final int PORT = URI.create(System.getProperty("report.url", "http://localhost:8089/")).getPort();
    private static final File LOG = new File("target/reports.log");
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A server already answering on the port is reused and server stays null, so the log check
        // in completeReportReachesServerAndIsConfirmed is skipped and stopServer kills nothing.
        if (listening()) return;
        // Runs the server source file with the current JDK's java launcher, passing the port and
        // the log path; stderr is merged into stdout so one reader sees all the child's output.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ReportServer.java",
                "" + PORT, LOG.getPath()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // Blocks on the child's output until it prints a line starting with "listening"; a null
        // from readLine means the process ended first.
        for (String line; (line = out.readLine()) != null; ) if (line.startsWith("listening")) return;
        server = null; // lost a race for the port: someone else's stand-in answers there
        // This passes only if some other process now holds the port; otherwise the whole class
        // fails here.
        assertTrue("report server did not start", listening());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.destroy();
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            // A 500 ms connect timeout bounds the probe; refusal, timeout or any other exception
            // counts as not listening.
            s.connect(new InetSocketAddress("localhost", PORT), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Main → Study → "Internet and E-mail" (first question id 7) → the report button. */
    private static StudyQuestionsActivity openQuestions() {
        MainActivity main = Flow.startApp();
        main.studyView.performClick();
        StudyActivity study = Flow.next(main, StudyActivity.class);
        ListView list = study.listView;
        // Position 1 is the second category row, and its view must already be laid out for
        // getChildAt(1) to return it.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        StudyQuestionsActivity questions = Flow.next(study, StudyQuestionsActivity.class);
        // The pager gets its adapter only once the questions are loaded, so pages and the question
        // the report button refers to exist after this.
        Flow.waitFor(() -> questions.pager.getAdapter() != null);
        return questions;
    }

    private static ReportActivity openReport(StudyQuestionsActivity questions) {
        questions.reportButton.performClick();
        return Flow.next(questions, ReportActivity.class);
    }

    private static void fill(ReportActivity r, String name, String email, String description) {
        r.nameField.setText(name);
        r.emailField.setText(email);
        r.descriptionField.setText(description);
    }

    private static boolean submitting() {
        // True while the latest dialog, which a submit opens, is still on screen; false before any
        // dialog exists.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    @Test
    public void formChecksStopInOrderAndCloseLeaves() {
        ReportActivity r = openReport(openQuestions());
        r.submitButton.performClick();
        // "" + getError() turns a missing error into "null", so a cleared field fails the equality
        // instead of throwing.
        assertEquals("Required", "" + r.nameField.getError());

        // The checks run name, email, description, then category, and each click stops at the
        // first failure, so fixing one field moves the error to the next one.
        fill(r, "Ann", "ann@mail", "");
        r.submitButton.performClick();
        assertNull(r.nameField.getError());
        assertEquals("Invalid email id", "" + r.emailField.getError());
        // the pattern finds "b@mail.com" in it, but an email holds no space
        fill(r, "Ann", "ann b@mail.com", "");
        r.submitButton.performClick();
        assertEquals("Invalid email id", "" + r.emailField.getError());

        fill(r, "Ann", "ann@mail.com", "");
        r.submitButton.performClick();
        assertNull(r.emailField.getError());
        assertEquals("Required", "" + r.descriptionField.getError());

        fill(r, "Ann", "ann@mail.com", "Typo");
        r.submitButton.performClick();
        assertNull(r.descriptionField.getError());
        // With every text field valid and no category checked, only a toast appears: no progress
        // dialog opens and the screen stays.
        assertEquals("Select any option", ShadowToast.getTextOfLatestToast());
        assertFalse(submitting());
        assertFalse(r.isFinishing());

        r.closeButton.performClick();
        assertTrue(r.isFinishing());
    }

    @Test
    public void completeReportReachesServerAndIsConfirmed() throws Exception {
        StudyQuestionsActivity questions = openQuestions();
        ReportActivity r = openReport(questions);
        // nanoTime makes the description unique, so the matching line can be found in a log that
        // may also hold reports from earlier runs.
        String description = "Wrong answer " + System.nanoTime();
        r.categoryGroup.check(R.id.answer);
        // The padded name checks that the app trims it both before sending and before remembering
        // it for the next report.
        fill(r, " Ann Lee ", "ann@mail.com", description);
        r.submitButton.performClick();
        assertTrue(submitting());

        Flow.waitFor(r::isFinishing);
        assertFalse(submitting());
        assertTrue(ShadowToast.getTextOfLatestToast(),
                ShadowToast.getTextOfLatestToast().matches("Report \\d+ received for question 7"));
        // The log is read only when this run launched the server, because a reused server may
        // write somewhere else.
        if (server != null) {
            String line = Files.readAllLines(LOG.toPath()).stream()
                    .filter(l -> l.contains(description)).findFirst().orElse("");
            for (String field : new String[] {"\"category\": \"Answer\"", "\"id\": \"7\"", "\"name\": \"Ann Lee\"",
                    "\"email\": \"ann@mail.com\"", "\"package\": \"com.renlerel.ccc\"", "\"key\": "}) {
                assertTrue(line, line.contains(field));
            }
        }

        // A second report screen opened from the same questions screen comes prefilled with the
        // last name and email that were sent.
        ReportActivity again = openReport(questions);
        assertEquals("Ann Lee", again.nameField.getText().toString());
        assertEquals("ann@mail.com", again.emailField.getText().toString());
    }

    @Test
    public void refusedReportKeepsScreenAndShowsServerMessage() {
        ReportActivity r = openReport(openQuestions());
        r.categoryGroup.check(R.id.question);
        // An ideographic space passes the app's trim() check, but the server sees a blank field.
        fill(r, "Ann", "ann@mail.com", "\u3000");
        r.submitButton.performClick();
        assertTrue(submitting());

        // Waits for the server's answer, which is shown as a toast carrying the server's message
        // word for word.
        Flow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Missing field: description", ShadowToast.getTextOfLatestToast());
        assertFalse(submitting());
        assertFalse(r.isFinishing());
    }
}
