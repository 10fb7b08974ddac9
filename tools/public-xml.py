#!/usr/bin/env python3
"""Pin the app's resource ids: read the R$<type>.java tables and write values/public.xml
(and values/public-ids.xml, since aapt pins an id only when an <item type="id"> defines it) into a
copy of the app's res, for the resources that res defines.

usage: public-xml.py <dir holding R$*.java> <res dir to write into>
"""
import glob, os, re, sys

tables, res = sys.argv[1], sys.argv[2]
FIELD = re.compile(r'public static final int (\w+) = (0x[0-9a-fA-F]+);')
TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
        'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
        'plurals': 'plurals', 'drawable': 'drawable', 'attr': 'attr'}

defined, ids = set(), set()
for d in sorted(os.listdir(res)):
    kind = d.split('-')[0]
    for f in glob.glob(os.path.join(res, d, '*')):
        text = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
        ids.update(re.findall(r'@\+id/(\w+)', text))
        if kind != 'values':
            defined.add((kind, os.path.basename(f).split('.')[0]))
            continue
        for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([\w.]+)"', text):
            if tag == 'item':
                m = re.search(r'<item\s[^>]*?name="%s"[^>]*?type="(\w+)"|<item\s[^>]*?type="(\w+)"[^>]*?name="%s"'
                              % (re.escape(name), re.escape(name)), text)
                if m:
                    defined.add((m.group(1) or m.group(2), name))
            elif tag in TAGS:
                defined.add((TAGS[tag], name.replace('.', '_')))
ids.update(n for t, n in defined if t == 'id')

public, items = [], []
for path in sorted(glob.glob(os.path.join(tables, 'R$*.java'))):
    kind = os.path.basename(path)[2:-5]
    for name, value in FIELD.findall(open(path, encoding='utf-8').read()):
        if (kind == 'id' and name in ids) or (kind, name) in defined:
            public.append(f'  <public type="{kind}" name="{name}" id="{value}"/>')
            if kind == 'id' and (kind, name) not in defined:
                items.append(f'  <item type="id" name="{name}"/>')
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
for file, lines in (('public.xml', public), ('public-ids.xml', items)):
    with open(os.path.join(res, 'values', file), 'w') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
print(f'[public-xml] pinned {len(public)} resource ids')
