#!/usr/bin/env python3
"""Backend stand-in for the app's server (a stand-in, not the real service).

Serves the calls of ApiService on this machine in the app's envelope
({"status_code", "message", "data"}): devices, users and tokens, captcha images, SMS codes (written
to this log in place of a phone), login, feedback, products, orders (unpaid unless a test pays one
through /test/pay), hot words and lists, and the update file. Text recognition is handed to Debian's
tesseract and speech to Debian's pocketsphinx; handwriting removal, image fix, elimination and scene
recognition are plain stand-ins computed from the image sent.

    python3 stubs/backend/server.py [--port 18080]
"""
import argparse, base64, hashlib, json, os, random, string, struct, subprocess, tempfile, threading, time, uuid, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
def load(name):
    with open(os.path.join(HERE, name), encoding='utf-8') as f:
        return json.load(f)
CONFIG, PRODUCTS, HOT = load('config.json'), load('products.json'), load('hot.json')
EXPIRED_LOGIN = 200011
lock = threading.Lock()
users = {}      # id -> user dict
tokens = {}     # token -> user id
captchas = {}   # captcha id -> answer
sms_codes = {}  # mobile -> code
orders = {}     # order id -> order dict
feedback = []

def log(msg):
    print(time.strftime('%H:%M:%S'), msg, flush=True)

def new_user(mobile=None):
    uid = len(users) + 1
    users[uid] = {'id': uid, 'mobile': mobile, 'nickname': mobile and '用户' + mobile[-4:] or '游客%d' % uid,
                  'vip_expire_time': 0, 'is_login': mobile is not None}
    return users[uid]

def issue_token(user):
    token = uuid.uuid4().hex
    tokens[token] = user['id']
    return token

def detail(user, token):
    return dict(user, token=token)

# --- a captcha: four digits drawn into a PNG with a 3x5 font, scaled up ---
FONT = {'0': '111101101101111', '1': '010110010010111', '2': '111001111100111', '3': '111001111001111',
        '4': '101101111001001', '5': '111100111001111', '6': '111100111101111', '7': '111001010010010',
        '8': '111101111101111', '9': '111101111001111'}
def png(width, height, pixel):
    rows = b''.join(b'\x00' + b''.join(bytes(pixel(x, y)) for x in range(width)) for y in range(height))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))

def captcha_png(code, scale=6):
    width, height = (len(code) * 4 + 1) * scale, 7 * scale
    def pixel(x, y):
        cx, cy = x // scale, y // scale - 1
        i, col = divmod(cx - 1, 4) if cx >= 1 else (-1, 3)
        if 0 <= i < len(code) and col < 3 and 0 <= cy < 5 and FONT[code[i]][cy * 3 + col] == '1':
            return (20, 40, 160)
        return (235, 235, 245) if (x * 7 + y * 13) % 11 else (200, 200, 215)
    return png(width, height, pixel)

# --- images and the recognition tools ---
def image_file(b64):
    f = tempfile.NamedTemporaryFile(suffix='.img', delete=False)
    f.write(base64.b64decode(b64))
    f.close()
    return f.name

def ocr_lines(b64):
    path = image_file(b64)
    try:
        out = subprocess.run(['tesseract', path, 'stdout', '-l', 'chi_sim+eng'], capture_output=True, text=True, timeout=60)
        return [line.strip() for line in out.stdout.splitlines() if line.strip()]
    finally:
        os.unlink(path)

def speech_words(pcm):
    with tempfile.NamedTemporaryFile(suffix='.wav', delete=False) as f:
        f.write(b'RIFF' + struct.pack('<I', 36 + len(pcm)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 16000, 32000, 2, 16)
                + b'data' + struct.pack('<I', len(pcm)) + pcm)
    try:
        out = subprocess.run(['pocketsphinx_continuous', '-infile', f.name, '-logfn', '/dev/null'],
                             capture_output=True, text=True, timeout=120)
        words = ' '.join(out.stdout.split())
        return [words] if words else []
    finally:
        os.unlink(f.name)

def read_png(b64):
    """The app sends PNGs (8-bit RGB or RGBA): returns width, height and rows of (r, g, b)."""
    data = base64.b64decode(b64)
    pos, idat, width, height, ctype = 8, b'', 0, 0, 6
    while pos < len(data):
        length, kind = struct.unpack('>I4s', data[pos:pos + 8])
        body = data[pos + 8:pos + 8 + length]
        if kind == b'IHDR':
            width, height, _, ctype = struct.unpack('>IIBB', body[:10])
        elif kind == b'IDAT':
            idat += body
        pos += 12 + length
    bpp = 4 if ctype == 6 else 3
    raw, stride, rows, prev = zlib.decompress(idat), width * bpp, [], bytearray(width * bpp)
    for y in range(height):
        f, line = raw[y * (stride + 1)], bytearray(raw[y * (stride + 1) + 1:(y + 1) * (stride + 1)])
        for i in range(stride):
            a = line[i - bpp] if i >= bpp else 0
            b, c = prev[i], prev[i - bpp] if i >= bpp else 0
            pred = {0: 0, 1: a, 2: b, 3: (a + b) // 2}.get(f)
            if pred is None:
                p = a + b - c
                pa, pb, pc = abs(p - a), abs(p - b), abs(p - c)
                pred = a if pa <= pb and pa <= pc else (b if pb <= pc else c)
            line[i] = (line[i] + pred) & 0xff
        rows.append([tuple(line[x * bpp:x * bpp + 3]) for x in range(width)])
        prev = line
    return width, height, rows

def png_b64(width, height, rows):
    return base64.b64encode(png(width, height, lambda x, y: rows[y][x])).decode()

def mean(colors):
    colors = list(colors) or [(255, 255, 255)]
    return tuple(sum(c[i] for c in colors) // len(colors) for i in range(3))

def remove_handwriting(b64):
    """Coloured strokes (ink that is not grey) become paper white; print stays."""
    w, h, rows = read_png(b64)
    clean = [[(255, 255, 255) if max(p) - min(p) > 60 else p for p in row] for row in rows]
    return png_b64(w, h, clean)

def fill_rectangles(b64, rectangles):
    """Each marked rectangle is filled with the mean colour of the pixels around it."""
    w, h, rows = read_png(b64)
    for r in rectangles:
        x0, y0 = max(0, r['left']), max(0, r['top'])
        x1, y1 = min(w, r['left'] + r['width']), min(h, r['top'] + r['height'])
        border = [rows[y][x] for y in range(max(0, y0 - 1), min(h, y1 + 1)) for x in range(max(0, x0 - 1), min(w, x1 + 1))
                  if not (x0 <= x < x1 and y0 <= y < y1)]
        color = mean(border)
        for y in range(y0, y1):
            rows[y][x0:x1] = [color] * (x1 - x0)
    return png_b64(w, h, rows)

def eliminate(b64, mark_b64):
    """Pixels under the bright strokes of the mark image take the mean colour of the rest."""
    w, h, rows = read_png(b64)
    mw, mh, mark = read_png(mark_b64)
    marked = lambda x, y: sum(mark[y * mh // h][x * mw // w]) > 600
    color = mean(rows[y][x] for y in range(0, h, 4) for x in range(0, w, 4) if not marked(x, y))
    return png_b64(w, h, [[color if marked(x, y) else rows[y][x] for x in range(w)] for y in range(h)])

SCENES = [('天空', '自然风景', lambda r, g, b: b > r + 30 and b > g), ('植物', '植物', lambda r, g, b: g > r + 20 and g > b + 20),
          ('夕阳', '自然风景', lambda r, g, b: r > g + 40 and r > b + 40), ('文档', '文字', lambda r, g, b: min(r, g, b) > 200),
          ('夜景', '自然风景', lambda r, g, b: max(r, g, b) < 60)]
def recognize_scene(b64):
    """Keywords by the share of the image's pixels that have each scene's colour."""
    w, h, rows = read_png(b64)
    pixels = [rows[y][x] for y in range(0, h, 4) for x in range(0, w, 4)]
    results = []
    for keyword, root, test in SCENES:
        share = sum(1 for p in pixels if test(*p)) / max(1, len(pixels))
        if share > 0.05:
            results.append({'keyword': keyword, 'root': root, 'score': round(share, 3),
                            'baike_info': {'description': '画面中约%d%%为%s' % (share * 100, keyword)}})
    results.sort(key=lambda r: -r['score'])
    return results or [{'keyword': '图片', 'root': '其他', 'score': 0.1, 'baike_info': {'description': '未识别出场景'}}]

class Handler(BaseHTTPRequestHandler):
    def log_message(self, fmt, *args):
        log('%s %s' % (self.command, self.path))

    def reply(self, data=None, status=200, message='ok'):
        body = json.dumps({'status_code': status, 'message': message, 'data': data}, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def user(self):
        token = self.headers.get('token')
        return token, users.get(tokens.get(token))

    def do_GET(self):
        if self.path.startswith('/download/'):
            body = ('meiying update %s\n' % self.path.rsplit('/', 1)[-1]).encode() * 4096
            self.send_response(200)
            self.send_header('Content-Type', 'application/vnd.android.package-archive')
            self.send_header('Content-Length', str(len(body)))
            self.end_headers()
            self.wfile.write(body)
        else:
            self.send_error(404)

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        path = self.path.split('?')[0]
        if path == '/api/ocr/voice':
            return self.reply(speech_words(raw))
        body = json.loads(raw or b'{}')
        with lock:
            handler = ROUTES.get(path)
            if handler is None:
                return self.send_error(404)
            return handler(self, body)

def initialize(h, body):
    device = body.get('android_id') or body.get('oaid') or 'unknown'
    token, user = h.user()
    if user is None:
        user = new_user()
        token = issue_token(user)
    log('initialize device %s -> user %d' % (device, user['id']))
    h.reply({'mod': CONFIG['mod'], 'contact': CONFIG['contact'], 'token': token})

def authed(fn):
    def wrapped(h, body):
        token, user = h.user()
        if user is None:
            return h.reply(None, EXPIRED_LOGIN, '登录已过期')
        return fn(h, body, token, user)
    return wrapped

@authed
def user_detail(h, body, token, user):
    h.reply(detail(user, token))

def product_data():
    fields = lambda p: {'id': p['id'], 'name': p['name'], 'price': p['price'], 'price_display': p['price_display'],
                        'price_text': p['price_text'], 'vip_text': p['vip_text'], 'sort': p['sort'], 'remark': p['remark'],
                        'state': 1, 'created_at': '2024-01-01 00:00:00', 'updated_at': '2024-01-01 00:00:00', 'deleted_at': None}
    return {'pay_channel': ['wechat', 'alipay'], 'product_list': [fields(p) for p in PRODUCTS]}

def captcha(h, body):
    code = ''.join(random.choice(string.digits) for _ in range(4))
    cid = uuid.uuid4().hex
    captchas[cid] = code
    h.reply({'captcha_id': cid, 'image': base64.b64encode(captcha_png(code)).decode()})

def send_sms(h, body):
    if captchas.pop(body.get('captcha_id'), None) != body.get('answer'):
        return h.reply(None, 100001, '图形验证码错误')
    mobile = body.get('mobile') or ''
    if len(mobile) != 11 or not mobile.isdigit():
        return h.reply(None, 100002, '手机号格式错误')
    sms_codes[mobile] = ''.join(random.choice(string.digits) for _ in range(6))
    log('SMS to %s: %s' % (mobile, sms_codes[mobile]))
    h.reply(None)

def login(h, body):
    mobile = body.get('mobile')
    if not mobile or sms_codes.get(mobile) != body.get('code'):
        return h.reply(None, 100003, '短信验证码错误')
    del sms_codes[mobile]
    user = next((u for u in users.values() if u['mobile'] == mobile), None) or new_user(mobile)
    h.reply(detail(user, issue_token(user)))

@authed
def logout(h, body, token, user):
    del tokens[token]
    h.reply(None)

@authed
def cancel(h, body, token, user):
    for t in [t for t, uid in tokens.items() if uid == user['id']]:
        del tokens[t]
    del users[user['id']]
    h.reply(None)

@authed
def submit_feedback(h, body, token, user):
    feedback.append(dict(body, user=user['id']))
    log('feedback from user %d: %s' % (user['id'], body))
    h.reply(True)

def new_order(user, body, channel):
    product = next((p for p in PRODUCTS if p['id'] == body.get('product_id')), None)
    if product is None:
        return None
    oid = time.strftime('%Y%m%d%H%M%S') + '%06d' % random.randrange(10 ** 6)
    orders[oid] = {'id': oid, 'user': user['id'], 'product': product, 'channel': channel, 'paid': False}
    log('order %s: %s for user %d by %s, unpaid' % (oid, product['name'], user['id'], channel))
    return orders[oid]

@authed
def alipay(h, body, token, user):
    order = new_order(user, body, 'alipay')
    if order is None:
        return h.reply(None, 100004, '商品不存在')
    content = json.dumps({'out_trade_no': order['id'], 'total_amount': '%.2f' % (order['product']['price'] / 100),
                          'subject': order['product']['name']}, ensure_ascii=False)
    h.reply('app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=%s&sign=%s'
            % (content, hashlib.sha256((order['id'] + CONFIG['wechat_key']).encode()).hexdigest()))

@authed
def wechat(h, body, token, user):
    order = new_order(user, body, 'wechat')
    if order is None:
        return h.reply(None, 100004, '商品不存在')
    fields = {'appid': CONFIG['wechat_app_id'], 'partnerid': CONFIG['wechat_mch_id'], 'prepayid': 'wx' + order['id'],
              'package': 'Sign=WXPay', 'noncestr': uuid.uuid4().hex, 'timestamp': str(int(time.time()))}
    text = '&'.join('%s=%s' % kv for kv in sorted(fields.items())) + '&key=' + CONFIG['wechat_key']
    h.reply(dict(fields, sign=hashlib.md5(text.encode()).hexdigest().upper()))

def test_pay(h, body):
    """Only the tests call this: pays an order (the user's latest one when no id is given)."""
    oid = body.get('order_id') or max((o for o in orders.values() if tokens.get(body.get('token')) == o['user']),
                                      key=lambda o: o['id'], default={'id': None})['id']
    order = orders.get(oid)
    if order is None or order['paid']:
        return h.reply(None, 100005, '订单不存在或已支付')
    order['paid'] = True
    user = users[order['user']]
    user['vip_expire_time'] = max(user['vip_expire_time'], int(time.time())) + order['product']['days'] * 86400
    h.reply({'order_id': oid, 'vip_expire_time': user['vip_expire_time']})

def ocr_text(h, body):
    lines = ocr_lines(body['image'])
    words = [{'words': line, 'probability': {'average': 0.9, 'min': 0.8, 'variance': 0.0}} for line in lines]
    h.reply({'language': -1, 'log_id': int(time.time() * 1000), 'words_result': words, 'words_result_num': len(words),
             'paragraphs_result': [{'words_result_idx': list(range(len(words)))}], 'paragraphs_result_num': 1})

def handwriting(h, body):
    h.reply({'image_processed': remove_handwriting(body['image']), 'log_id': int(time.time() * 1000)})

def image_fix(h, body):
    h.reply({'image': fill_rectangles(body['image'], body.get('rectangle') or []), 'log_id': str(int(time.time() * 1000))})

def elimination(h, body):
    now = time.strftime('%Y-%m-%d %H:%M:%S')
    h.reply({'image': eliminate(body['image'], body['image_mark']), 'task_id': uuid.uuid4().hex, 'state': 2, 'progress': 100,
             'created_at': now, 'processed_at': now, 'completed_at': now})

def scene(h, body):
    results = recognize_scene(body['image'])
    h.reply({'log_id': int(time.time() * 1000), 'result': results, 'result_num': len(results)})

ROUTES = {
    '/api/initialize': initialize, '/api/user/detail': user_detail,
    '/api/hot/words': lambda h, b: h.reply(HOT['words']), '/api/hot/list': lambda h, b: h.reply(HOT['categories']),
    '/api/products': lambda h, b: h.reply(product_data()),
    '/api/user/captcha': captcha, '/api/user/sms': send_sms, '/api/user/login': login,
    '/api/user/logout': logout, '/api/user/cancel': cancel, '/api/feedback': submit_feedback,
    '/api/pay/alipay': alipay, '/api/pay/wechat': wechat, '/test/pay': test_pay,
    '/api/ocr/text': ocr_text, '/api/ocr/handwriting': handwriting, '/api/ocr/fix': image_fix,
    '/api/ocr/elimination': elimination, '/api/ocr/scene': scene,
}

def main():
    parser = argparse.ArgumentParser()
    parser.add_argument('--port', type=int, default=int(os.environ.get('BACKEND_PORT', 18080)))
    args = parser.parse_args()
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    log('backend stand-in on port %d' % args.port)
    server.serve_forever()

if __name__ == '__main__':
    main()
