#!/usr/bin/env python3
"""Makes the stand-in server's generated files (many alike) under target/server-data/<host>/<path>:
mushaf page images (a plain page with its number), recitation and tafsir audio (short silent MP3s),
and the tafsir and translation databases that the config offers for download."""
import json, os, sqlite3, struct, sys, zipfile, zlib
from urllib.parse import urlparse

BASE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.normpath(os.path.join(BASE, '..', '..'))
OUT = os.path.join(ROOT, 'target', 'server-data')
CONFIG = os.path.join(BASE, 'data', 'app-config.example', 'config', 'app_config.php')

DIGITS = ['111101101101111', '010110010010111', '111001111100111', '111001111001111', '101101111001001',
          '111100111001111', '111100111101111', '111001001001001', '111101111101111', '111101111001111']

def png(path, number, w=200, h=300):
    """A cream page with a green frame and its number in large digits."""
    s = min(10, (w - 16) // (len(str(number)) * 4))
    text = str(number)
    tw = len(text) * 4 * s
    x0, y0 = (w - tw) // 2, (h - 5 * s) // 2
    rows = []
    for y in range(h):
        row = bytearray([0])
        for x in range(w):
            ink = x < 6 or y < 6 or x >= w - 6 or y >= h - 6
            if not ink and y0 <= y < y0 + 5 * s and x0 <= x < x0 + tw:
                i, cx = divmod(x - x0, 4 * s)
                if cx < 3 * s:
                    ink = DIGITS[int(text[i])][((y - y0) // s) * 3 + cx // s] == '1'
            row += bytes((27, 94, 32) if ink else (255, 248, 225))
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    write(path, b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
          + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b''))

def mp3(path, frames=20):
    """About half a second of silence: MPEG-1 layer III frames, 128 kbit/s, 44.1 kHz, mono."""
    frame = b'\xff\xfb\x90\xc4' + bytes(413)
    write(path, frame * frames)

def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)

def target(url):
    u = urlparse(url)
    return os.path.join(OUT, u.hostname, u.path.lstrip('/'))

# Suras whose audio the server offers (sura: its ayas), for the first two reciters and the tafsir.
SURAS = {1: range(1, 8), 2: range(21, 27), 112: range(1, 5), 113: range(1, 6), 114: range(1, 7)}

def main():
    config = json.load(open(CONFIG, encoding='utf-8'))
    urls = config['default_urls']
    pages = {}
    for row in config['masahif']:
        for page in range(1, int(row[5]) + 1):
            if page not in pages:
                png(os.path.join(OUT, 'page.png'), page, 100, 150)
                pages[page] = open(os.path.join(OUT, 'page.png'), 'rb').read()
            write(target(urls['masahif'] + row[3] + str(page) + '.' + row[4]), pages[page])
    sys.path.insert(0, os.path.join(ROOT, 'data'))
    import make_data
    for kind, key in (('tafsir', 'tafasir'), ('tarjama', 'tarajim')):
        for row in config[key]:
            path = target(urls[key] + row[2])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            make_data.text_db(path, os.path.splitext(row[2])[0], kind)
    bases = [row[2] for row in config['qiraat'][:2]] + [v[2] for k in ('audio_tafasir', 'audio_translations') for v in config[k].values()]
    bases.append('https://archive.org/download/Tafseer_Al-Saadi_mp3/')
    for base in bases:
        for sura, ayas in SURAS.items():
            for aya in ayas:
                mp3(target(base + '/%03d%03d.mp3' % (sura, aya)))
    # Parallel test JVMs: JVM n reaches its own server at 127.0.n.1 through target/server-hosts/hosts-n.
    names = open(os.path.join(BASE, 'hosts')).read().replace('127.0.0.1', '127.0.%d.1')
    for n in range(1, 9):
        write(os.path.join(ROOT, 'target', 'server-hosts', 'hosts-%d' % n), (names.replace('%d', str(n))).encode())
    print('stand-in data made under', OUT)

if __name__ == '__main__':
    main()
