"""Stand-in for the app's API server (the real one can't be had): serves the config and products
from data.json beside it, the images in static/, the online service page, and the paying calls.
Paying is billing and answers unpaid: the member has no balance, online orders stay unpaid, and no
exchange code is valid. Start: python3 stubs/server.py [port], default 8080."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)
PRODUCTS = {p['id']: p for p in DATA['product']}
ORDERS = {}


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, kind='application/json; charset=utf-8'):
        if not isinstance(body, bytes):
            body = (json.dumps(body, ensure_ascii=False) if kind.startswith('application/json') else body).encode()
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def absolute(self, value):
        """Turns the data file's /static/ paths into addresses on this server."""
        if isinstance(value, dict):
            return {k: self.absolute(v) for k, v in value.items()}
        if isinstance(value, list):
            return [self.absolute(v) for v in value]
        if isinstance(value, str) and value.startswith('/static/'):
            return 'http://%s%s' % (self.headers['Host'], value)
        return value

    def page(self, title, text):
        self.send(200, '<html><head><meta charset="utf-8"><title>%s</title></head><body><h1>%s</h1><p>%s</p></body></html>'
                  % (title, title, text), 'text/html; charset=utf-8')

    def do_GET(self):
        path = self.path.split('?')[0]
        if path == '/config':
            self.send(200, {'message': '', 'data': DATA['config']})
        elif path == '/products':
            self.send(200, {'message': '', 'data': {'product': self.absolute(DATA['product'])}})
        elif path == '/service':
            self.page('在线客服', '客服在线时间 9:00-21:00，请描述您遇到的问题。')
        elif path.startswith('/pay/') and path[5:] in ORDERS:
            order = ORDERS[path[5:]]
            self.page('订单 %s' % path[5:], '%s（%s）：未支付' % (order['product']['pname'], order['channel']))
        elif path.startswith('/static/') and os.path.isfile(os.path.join(HERE, path[1:])):
            with open(os.path.join(HERE, path[1:]), 'rb') as f:
                self.send(200, f.read(), 'image/png')
        else:
            self.send(404, {'message': '不存在'})

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode()).items()}
        product = PRODUCTS.get(int(form['product_id'])) if form.get('product_id', '').isdigit() else None
        if self.path == '/exchange_code':
            self.send(400, {'message': '兑换码无效' if form.get('code') else '请输入兑换码'})
        elif self.path in ('/exchange', '/order') and product is None:
            self.send(404, {'message': '产品不存在'})
        elif self.path == '/exchange':
            self.send(402, {'message': '余额不足，请先充值'})
        elif self.path == '/order':
            if form.get('channel') not in [p['channel'] for p in product['pay'] if p['channel'] != 'money']:
                self.send(400, {'message': '不支持该支付方式'})
                return
            order_id = str(len(ORDERS) + 1)
            ORDERS[order_id] = {'product': product, 'channel': form['channel']}
            self.send(200, {'message': '', 'data': {'payUrl': 'http://%s/pay/%s' % (self.headers['Host'], order_id), 'type': 'url'}})
        else:
            self.send(404, {'message': '不存在'})


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print('stub API server on http://127.0.0.1:%d/' % port, flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
