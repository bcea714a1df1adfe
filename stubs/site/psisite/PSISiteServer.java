// Stand-in for the PSI site: a loopback web server that answers each GET with the HTML page it is given.
// Reached through the JVM's proxy setting, so it reads the request itself (the request line names an absolute URL).
package psisite;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class PSISiteServer implements AutoCloseable {
	private final ServerSocket serverSocket;
	private final byte[] page;

	public PSISiteServer(String html) throws IOException {
		page = html.getBytes(StandardCharsets.UTF_8);
		serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(this::serve, "psi-site");
		thread.setDaemon(true);
		thread.start();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	private void serve() {
		while (!serverSocket.isClosed()) {
			try (Socket socket = serverSocket.accept()) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
				for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
				}
				OutputStream out = socket.getOutputStream();
				out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=UTF-8\r\nContent-Length: " + page.length
						+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
				out.write(page);
				out.flush();
			} catch (IOException e) {
				// closed, or the client went away: serve the next one
			}
		}
	}

	@Override
	public void close() throws IOException {
		serverSocket.close();
	}
}
