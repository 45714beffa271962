/*
 * Builds a Swing window that collects six customer fields and, when SUBMIT is clicked, inserts
 * them as one row into a customer table over JDBC. The constructor lays out every component at
 * fixed pixel positions, and the button's listener hands control to the submit handler. The
 * handler loads the JDBC-ODBC bridge driver, opens a fresh connection, binds each field's text in
 * order and reports the outcome in dialogs. The text fields are the only state, and they are read
 * only at click time.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class frmCustomer extends JFrame {

    private JButton btnSubmit;
    private JLabel lblBackground;
    private JScrollPane scrCustAdd;
    private JLabel lblCustAdd;
    private JLabel lblCustId;
    private JLabel lblCustMail;
    private JLabel lblCustMob;
    private JLabel lblCustName;
    private JLabel lblProdId;
    private JTextArea txtCustAdd;
    /**
     * The fields are not cleared after an insert, so clicking SUBMIT again sends the same values
     * once more.
     */
    private JTextField txtCustId;
    private JTextField txtCustMail;
    private JTextField txtCustMob;
    private JTextField txtCustName;
    private JTextField txtProdId;

    public frmCustomer() {
        initComponents();
    }

    /**
     * All components are created first and then placed. Each constraint is (x, y, width, height),
     * where -1 keeps that component's preferred size.
     */
    private void initComponents() {

        lblCustId = new javax.swing.JLabel();
        txtCustId = new javax.swing.JTextField();
        btnSubmit = new javax.swing.JButton();
        lblCustName = new javax.swing.JLabel();
        lblCustAdd = new javax.swing.JLabel();
        txtCustName = new javax.swing.JTextField();
        scrCustAdd = new javax.swing.JScrollPane();
        txtCustAdd = new javax.swing.JTextArea();
        lblCustMob = new javax.swing.JLabel();
        txtCustMob = new javax.swing.JTextField();
        lblCustMail = new javax.swing.JLabel();
        txtCustMail = new javax.swing.JTextField();
        lblProdId = new javax.swing.JLabel();
        txtProdId = new javax.swing.JTextField();
        lblBackground = new javax.swing.JLabel();

        // Closing this window ends the whole JVM, not just the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Customer Information");
        setLocationByPlatform(true);
        // Because positions are absolute, a new field needs its own free coordinates. Nothing
        // shifts the other components to make room.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblCustId.setText("Customer Id :");
        lblCustId.setName("lblCustId"); // NOI18N
        getContentPane().add(lblCustId, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 30, -1, -1));

        txtCustId.setName(""); // NOI18N
        getContentPane().add(txtCustId, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 140, -1));
        txtCustId.getAccessibleContext().setAccessibleName("");

        btnSubmit.setText("SUBMIT");
        btnSubmit.setName("btnSubmit"); // NOI18N
        btnSubmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSubmitActionPerformed(evt);
            }
        });
        getContentPane().add(btnSubmit, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 310, -1, -1));

        lblCustName.setText("Customer Name :");
        lblCustName.setName(""); // NOI18N
        getContentPane().add(lblCustName, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 60, -1, -1));

        lblCustAdd.setText("Address : ");
        lblCustAdd.setName(""); // NOI18N
        getContentPane().add(lblCustAdd, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, -1, -1));

        txtCustName.setName(""); // NOI18N
        getContentPane().add(txtCustName, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 140, -1));
        txtCustName.getAccessibleContext().setAccessibleName("");

        // With -1 width and height in its constraints, the scroll pane takes its size from these
        // 20 columns by 5 rows.
        txtCustAdd.setColumns(20);
        txtCustAdd.setRows(5);
        scrCustAdd.setViewportView(txtCustAdd);

        getContentPane().add(scrCustAdd, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, -1, -1));

        lblCustMob.setText("Mobile : ");
        getContentPane().add(lblCustMob, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 200, -1, -1));

        txtCustMob.setName("txtCustMob"); // NOI18N
        getContentPane().add(txtCustMob, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 200, 140, -1));

        lblCustMail.setText("Email Id : ");
        getContentPane().add(lblCustMail, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 240, -1, -1));
        lblCustMail.getAccessibleContext().setAccessibleName("lblCustMail");

        getContentPane().add(txtCustMail, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 240, 140, -1));

        lblProdId.setText("Product Id : ");
        getContentPane().add(lblProdId, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 280, -1, -1));
        getContentPane().add(txtProdId, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 280, 140, -1));

        // The background is added last and spans 610 by 460 from the origin. Swing paints
        // later-added children underneath earlier ones, so the image stays behind the fields.
        lblBackground.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cro4ky_Yin_Yang1.jpg"))); // NOI18N
        getContentPane().add(lblBackground, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 610, 460));

        // The frame is sized to the content pane's preferred size, which here is set by the 610 by
        // 460 background.
        pack();
    }

    /**
     * A failed insert shows two dialogs: the exception itself, then a generic message.
     */
    private void btnSubmitActionPerformed(ActionEvent evt) {
        String url = "jdbc:odbc:SPC";
        // The six placeholders are bound by position, so the order of columns here must match
        // parameters 1 to 6 below.
        String sql = "insert into db_accessadmin.tblCustomer(CustId,CustName,Address,mobno,EmailId,ProductId)"
                + " values(?,?,?,?,?,?);";
        try {
                // If the driver class is missing, only a message is printed and execution
                // continues. getConnection then throws SQLException, which the catch below
                // reports.
                Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            } catch (ClassNotFoundException e) {
                System.err.print("ClassNotFoundException :");
                System.err.print(e.getMessage());
            }//end catch

        // Try-with-resources closes the statement and then the connection on both success and
        // failure. Each click opens its own connection.
        try (Connection con = DriverManager.getConnection(url);
                PreparedStatement stmt = con.prepareStatement(sql)) {
                    // Every value is bound as a string exactly as typed, so an empty field is sent
                    // as an empty string, not as NULL.
                    stmt.setString(1, txtCustId.getText());
                    stmt.setString(2, txtCustName.getText());
                    stmt.setString(3, txtCustAdd.getText());
                    stmt.setString(4, txtCustMob.getText());
                    stmt.setString(5, txtCustMail.getText());
                    stmt.setString(6, txtProdId.getText());
                    stmt.executeUpdate(); //executing the query
                    JOptionPane.showMessageDialog(null, "Record inserted successfully");
            } catch (SQLException ex) {
                    // Passing the exception object makes the dialog display its toString text.
                    JOptionPane.showMessageDialog(null, ex);
                    JOptionPane.showMessageDialog(null, "Record not inserted!");

                }//end catch
        
    }

    public static void main(String args[]) {
        // The window is built and shown on the event dispatch thread rather than the main thread.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new frmCustomer().setVisible(true);
            }
        });
    }
}
