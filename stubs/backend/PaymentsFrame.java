/*
 * Stand-in for the broker's payments web frame (remote config feature_payment_frame.url_common), served by the
 * back-end stand-in. The app's PaymentsFrameFragment opens {url}/deposit or {url}/withdrawal with the user's token
 * after '#token=' and listens on the "Android" JavaScript interface for {"type", "payload"} messages.
 *
 * The page does the operation through the stand-in's own payments API (groups/, invoice/...): the user picks a
 * method, fills in the method's fields, and confirms; a withdrawal asks for the verification code. It then sends
 * "complete"; an expired token sends "refresh_auth".
 */
package backend;

import java.nio.charset.StandardCharsets;

import static backend.Backend.Raw;

final class PaymentsFrame {

    PaymentsFrame(Backend b) {
        b.on("GET", "_stub/payments-frame/(deposit|withdrawal)/?", c -> new Raw("text/html; charset=utf-8",
                page(b.rootUrl() + "payments/", c.path.group(1)).getBytes(StandardCharsets.UTF_8)));
    }

    private static String page(String api, String operation) {
        return PAGE.replace("{api}", api).replace("{operation}", operation);
    }

    private static final String PAGE = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
            <title>Payments</title></head>
            <body>
            <h1 id="title"></h1>
            <form id="form">
              <p><label>Method <select id="method"></select></label></p>
              <div id="fields"></div>
              <p id="codeRow" hidden><label>Verification code <input id="code"></label></p>
              <p><button id="submit" type="submit">Continue</button></p>
            </form>
            <p id="message"></p>
            <script>
            var api = '{api}', operation = '{operation}';
            var token = decodeURIComponent((location.hash.match(/token=([^&]*)/) || [])[1] || '');
            var methods = [], invoice = null;
            function tell(type, payload) {
              var message = JSON.stringify({type: type, payload: payload || {}});
              if (window.Android) Android.postMessage(message);
            }
            function call(method, path, body) {
              return fetch(api + path, {method: method, headers: {'Authorization': 'JWT ' + token, 'Content-Type': 'application/json'},
                  body: body ? JSON.stringify(body) : undefined})
                .then(function (r) {
                  if (r.status === 401) { tell('refresh_auth'); throw {message: 'Signed out'}; }
                  return r.json().then(function (j) { if (!r.ok) throw j; return j; });
                });
            }
            function show(error) {
              var m = error.message;
              document.getElementById('message').textContent = typeof m === 'string' ? m : JSON.stringify(m);
            }
            function method() { return methods[document.getElementById('method').selectedIndex]; }
            function loadFields() {
              call('GET', 'invoice/' + operation + '/?group_id=' + method().id).then(function (schema) {
                var props = schema.definitions.BaseDepositSchema.properties, fields = document.getElementById('fields');
                fields.innerHTML = '';
                Object.keys(props).forEach(function (key) {
                  var p = props[key], input = document.createElement(p['enum'] ? 'select' : 'input'), label = document.createElement('label');
                  input.name = key;
                  (p['enum'] || []).forEach(function (v, i) {
                    var o = document.createElement('option'); o.value = v; o.textContent = (p.enumNames || p['enum'])[i]; input.appendChild(o);
                  });
                  label.textContent = p.title + ' '; label.appendChild(input);
                  var row = document.createElement('p'); row.appendChild(label); fields.appendChild(row);
                });
              }).catch(show);
            }
            function submit(event) {
              event.preventDefault();
              if (invoice) {
                call('POST', 'invoice/' + invoice.id + '/withdrawal/confirm/', {code: document.getElementById('code').value})
                  .then(function () { tell('complete'); }).catch(show);
                return;
              }
              var body = {};
              document.querySelectorAll('#fields [name]').forEach(function (input) { if (input.value) body[input.name] = input.value; });
              call('POST', 'invoice/' + operation + '/?group_id=' + method().id + '&entity=1', body).then(function (created) {
                invoice = created;
                if (operation === 'withdrawal') {
                  document.getElementById('codeRow').hidden = false;
                  document.getElementById('message').textContent = 'Enter the code we sent you.';
                  return;
                }
                return call('POST', 'invoice/' + created.id + '/deposit/confirm/').then(function (next) {
                  if (next.payment_type === 'direct') tell('complete');
                  else if (next.payment_type === 'redirect') location.href = next.url;
                  else if (next.payment_type === 'pdf') tell('download', {url: next.pdf});
                  else document.getElementById('message').textContent = 'Scan the QR code in your bank app.';
                });
              }).catch(show);
            }
            document.getElementById('title').textContent = operation === 'deposit' ? 'Deposit' : 'Withdrawal';
            document.getElementById('form').addEventListener('submit', submit);
            document.getElementById('method').addEventListener('change', loadFields);
            call('GET', 'groups/').then(function (list) {
              methods = list.filter(function (m) { return operation === 'deposit' ? m.allow_deposit : m.allow_withdrawal; });
              methods.forEach(function (m) {
                var o = document.createElement('option'); o.textContent = m.description; document.getElementById('method').appendChild(o);
              });
              if (methods.length) loadFields();
            }).catch(show);
            </script>
            </body></html>
            """;
}
