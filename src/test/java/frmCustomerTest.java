/*
 * Tests the customer window end to end. start sets the data-source property, runs frmCustomer.main
 * and keeps the window it finds in the static frm, which every test then shares. submit fills the
 * six text fields through reflection and clicks SUBMIT. dialog picks up the message box that
 * follows, and row reads the stored row back over JDBC. All tests use one database that lives as
 * long as the JVM, so each test uses its own customer ids.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the window that frmCustomer.main opens, under a real display (Xvfb), with data source SPC
 * pointed at an in-memory database that runs the shipped schema.
 */
public class frmCustomerTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database open after its last connection closes, so
     * rows written by the form are still there when a test opens its own connection.
     */
    private static final String DB = "jdbc:h2:mem:SPC;MODE=MSSQLServer;DB_CLOSE_DELAY=-1;"
            + "INIT=RUNSCRIPT FROM 'classpath:tblCustomer.sql'";
    /**
     * The order must match both the values passed to submit and the table's column order, since
     * row reads column i+1 into slot i.
     */
    private static final String[] FIELDS = {"txtCustId", "txtCustName", "txtCustAdd", "txtCustMob", "txtCustMail", "txtProdId"};
    private static frmCustomer frm;

    @BeforeClass
    public static void start() throws Exception {
        // JdbcOdbcDriver resolves "jdbc:odbc:SPC" by reading "odbc.SPC", so this has to be set
        // before main opens a connection.
        System.setProperty("odbc.SPC", DB);
        frmCustomer.main(new String[0]);
        // Polls up to 200 times at 50 ms, about ten seconds, because the window may show after
        // main returns.
        for (int i = 0; i < 200 && frm == null; i++) {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof frmCustomer && f.isShowing()) {
                    frm = (frmCustomer) f;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull("no Customer Information window showed", frm);
    }

    private static Object field(String name) throws Exception {
        java.lang.reflect.Field f = frmCustomer.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(frm);
    }

    /** Types the six values and presses SUBMIT on the event dispatch thread. */
    private static void submit(String... values) throws Exception {
        for (int i = 0; i < FIELDS.length; i++) {
            ((JTextComponent) field(FIELDS[i])).setText(values[i]);
        }
        final JButton btnSubmit = (JButton) field("btnSubmit");
        // invokeLater rather than invokeAndWait keeps the test thread free if the click opens a
        // modal dialog that would block the handler, so dialog() can find and dispose it.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                btnSubmit.doClick();
            }
        });
    }

    /** Waits for the showing message dialog, disposes it and returns its message. */
    private static Object dialog() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    // Takes the first content component to be the JOptionPane, as in dialogs that
                    // JOptionPane builds.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    w.dispose();
                    return pane.getMessage();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog showed");
    }

    private static String[] row(Connection con, String custId) throws SQLException {
        PreparedStatement st = con.prepareStatement("select * from db_accessadmin.tblCustomer where CustId = ?");
        st.setString(1, custId);
        ResultSet rs = st.executeQuery();
        // The assertion fails the test when no row matches, and only the first matching row is
        // read.
        assertTrue("no row for " + custId, rs.next());
        String[] row = new String[FIELDS.length];
        for (int i = 0; i < row.length; i++) {
            row[i] = rs.getString(i + 1);
        }
        return row;
    }

    @Test
    public void startOpensWindowWithBackground() throws Exception {
        assertEquals("Customer Information", frm.getTitle());
        ImageIcon icon = (ImageIcon) ((JLabel) field("lblBackground")).getIcon();
        assertEquals(610, icon.getIconWidth());
        assertEquals(460, icon.getIconHeight());
    }

    @Test
    public void submitInsertsEachCustomer() throws Exception {
        // The newline in the address checks that multi-line text is stored unchanged.
        String[] first = {"C1", "Asha Rao", "12 Hill Road\nPune", "9876543210", "asha@example.com", "P7"};
        String[] second = {"C2", "Ben Ode", "4 Lake St", "5550101", "ben@example.com", "P8"};
        submit(first);
        assertEquals("Record inserted successfully", dialog());
        submit(second);
        assertEquals("Record inserted successfully", dialog());
        try (Connection con = DriverManager.getConnection(DB)) {
            assertArrayEquals(first, row(con, "C1"));
            assertArrayEquals(second, row(con, "C2"));
        }
    }

    @Test
    public void submitWithStoredIdIsRefused() throws Exception {
        try (Connection con = DriverManager.getConnection(DB)) {
            PreparedStatement st = con.prepareStatement("insert into db_accessadmin.tblCustomer values(?,?,?,?,?,?)");
            String[] kept = {"D1", "Kept", "a", "1", "k@example.com", "P1"};
            for (int i = 0; i < kept.length; i++) {
                st.setString(i + 1, kept[i]);
            }
            st.executeUpdate();
            // The id D1 is already stored, so the insert breaks the key. The form should show the
            // SQLException itself (state 23505, a unique violation) and then a failure message,
            // leaving the first row unchanged.
            submit("D1", "Other", "b", "2", "o@example.com", "P2");
            Object error = dialog();
            assertTrue("first dialog shows " + error, error instanceof SQLException);
            assertEquals("23505", ((SQLException) error).getSQLState());
            assertEquals("Record not inserted!", dialog());
            assertArrayEquals(kept, row(con, "D1"));
        }
    }
}
