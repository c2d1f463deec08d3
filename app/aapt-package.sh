#!/usr/bin/env bash
# Builds the app's resources with aapt (v1, Debian package "aapt") for Maven:
#   - extracts res/, assets/ and AndroidManifest.xml of every AAR listed (in Maven order) in $AAR_LIST,
#   - rewrites three aapt2-only spellings that aapt v1 rejects (no resource is dropped):
#       <id name="x"/>                        -> <item type="id" name="x"/>
#       <attr name="android:x" format="..."/> -> <attr name="android:x"/>   (inside declare-styleable)
#       forward references @id/x before @+id/x -> every @+id/x is pre-declared in a generated values file
#   - takes framework attributes newer than API 29 (android:lStar) out of the AAR copies and puts them back into
#     the generated R.java files afterwards (see new_framework_attrs below),
#   - runs aapt package once: R.java for the app package and for every AAR package that has resources
#     (same IDs everywhere), plus the resources apk that Robolectric loads (android_resource_apk).
# Environment (set by exec-maven-plugin): AAPT, FRAMEWORK_RES, AAR_LIST, MANIFEST, RES_DIR, ASSETS_DIR,
#   OUT_DIR (work dir), GEN_DIR (R.java output), APK (resources apk output).
set -euo pipefail

: "${AAPT:=aapt}"
: "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
for v in AAR_LIST MANIFEST RES_DIR OUT_DIR GEN_DIR APK; do
  [ -n "${!v:-}" ] || { echo "aapt-package.sh: $v is not set" >&2; exit 2; }
done
command -v "$AAPT" >/dev/null || { echo "aapt-package.sh: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 2; }
[ -f "$FRAMEWORK_RES" ] || { echo "aapt-package.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 2; }
command -v unzip >/dev/null || { echo "aapt-package.sh: unzip not found" >&2; exit 2; }

rm -rf "$OUT_DIR/aars" "$OUT_DIR/extra-ids" "$GEN_DIR"
mkdir -p "$OUT_DIR/aars" "$OUT_DIR/extra-ids/values" "$GEN_DIR" "$(dirname "$APK")"

res_args=(-S "$RES_DIR")
asset_args=()
[ -n "${ASSETS_DIR:-}" ] && [ -d "$ASSETS_DIR" ] && asset_args+=(-A "$ASSETS_DIR")
packages=()
lib_res_dirs=()

# $AAR_LIST: one line, paths separated by ':' (maven-dependency-plugin build-classpath), Maven order.
mapfile -t aars < <(tr ':' '\n' < "$AAR_LIST")
i=0
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  i=$((i + 1))
  name=$(printf '%03d-%s' "$i" "$(basename "$aar" .aar)")
  dir="$OUT_DIR/aars/$name"
  mkdir -p "$dir"
  # unzip exits 11 when a pattern matched nothing (an AAR without res/ or assets/): not an error
  out=$(unzip -q -o "$aar" 'res/*' 'assets/*' AndroidManifest.xml -d "$dir" 2>&1) ||
    { rc=$?; [ "$rc" -eq 11 ] || { echo "$out" >&2; exit "$rc"; }; }
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    [ -n "$pkg" ] || { echo "aapt-package.sh: no package in $aar" >&2; exit 1; }
    res_args+=(-S "$dir/res")
    lib_res_dirs+=("$dir/res")
    packages+=("$pkg")
  fi
  if [ -d "$dir/assets" ]; then asset_args+=(-A "$dir/assets"); fi
done

# Qualifiers for API 30 and newer name framework attributes that API 29's framework-res lacks: aapt v1
# can't build them, so those folders of the extracted copies are left out (older qualifiers still serve).
if [ ${#lib_res_dirs[@]} -gt 0 ]; then
  find "${lib_res_dirs[@]}" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
fi

# aapt2-only spellings -> aapt v1 spellings (only in the extracted copies of AAR resources)
if [ ${#lib_res_dirs[@]} -gt 0 ]; then
  find "${lib_res_dirs[@]}" -name '*.xml' -path '*/values*' -print0 |
    { xargs -0 -r grep -lZE '<id[[:space:]]|<attr[^>]*"android:[^"]*"[^>]*format=|<attr[^>]*format="[^"]*"[^>]*name="android:' || true; } |
    xargs -0 -r sed -i -E \
      -e 's#<id([[:space:]]+name="[^"]*")[[:space:]]*/>#<item type="id"\1/>#g' \
      -e 's#<id([[:space:]]+name="[^"]*")[[:space:]]*>[[:space:]]*</id>#<item type="id"\1/>#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr[[:space:]]+name="(android:[^"]*)"[[:space:]]+format="[^"]*"#<attr name="\1"#g'
fi

# Framework attributes newer than API 29 that AARs name (androidx.core >= 1.7: android:lStar, API 31), with their
# ids (android.R.attr of Robolectric's android-all 35, the framework the tests run on). aapt v1 can't resolve
# them against API 29's framework-res, so in the extracted AAR copies:
#   - <attr name="android:X"/> is taken out of each declare-styleable (noted in $OUT_DIR/new-attrs.txt),
#   - <item name="android:X">...</item> of styles and themes is taken out,
#   - android:X="..." in other XML files (res/color selectors) becomes res-auto X="..." (androidx.core declares
#     its own lStar attribute, and its ColorStateListInflaterCompat reads either);
# after aapt, fix-new-attrs puts each noted attribute back into every R.java (see there).
new_framework_attrs=(lStar:0x01010647)
: > "$OUT_DIR/new-attrs.txt"
if [ ${#lib_res_dirs[@]} -gt 0 ]; then
  for entry in "${new_framework_attrs[@]}"; do
    attr=${entry%%:*} id=${entry#*:}
    { grep -rlZ --include='*.xml' "android:$attr\\b" "${lib_res_dirs[@]}" || true; } |
      ATTR="$attr" ID="$id" LIST="$OUT_DIR/new-attrs.txt" xargs -0 -r perl -0777 -i -pe '
        BEGIN { $a = $ENV{ATTR}; open($l, ">>", $ENV{LIST}) or die "$ENV{LIST}: $!" }
        if ($ARGV =~ m{/values[^/]*/[^/]+$}) {
          s{(<declare-styleable\s+name="([^"]+)"[^>]*>)(.*?)(</declare-styleable>)}{
            my ($o, $n, $b, $c) = ($1, $2, $3, $4);
            print $l "$n $a $ENV{ID}\n" if $b =~ s{[ \t]*<attr\s+name="android:\Q$a\E"\s*/>[ \t]*\n?}{}g;
            "$o$b$c" }gse;
          s{[ \t]*<item\s+name="android:\Q$a\E"[^>]*>[^<]*</item>[ \t]*\n?}{}g;
        } elsif (s/\bandroid:(\Q$a\E\s*=)/lstarcompat:$1/g) {
          s{(<(?![?!])[A-Za-z][\w.:-]*)}{$1 xmlns:lstarcompat="http://schemas.android.com/apk/res-auto"};
        }'
  done
fi
# fix-new-attrs: in every generated R.java, each noted attribute's id goes into its styleable's array at the place
# aapt gives it (aapt v1 sorts a styleable's attributes by id), every index constant of that styleable at or after
# that place moves up by one, and <Styleable>_android_<attr> = place is added: the arrays and constants stay as
# aapt would write them with the attribute resolved (library code reads e.g. ColorStateListItem_android_lStar).
fix_new_attrs() {
  [ -s "$OUT_DIR/new-attrs.txt" ] || return 0
  find "$GEN_DIR" -name R.java -print0 | LIST="$OUT_DIR/new-attrs.txt" xargs -0 -r perl -0777 -i -pe '
    BEGIN { open(my $l, "<", $ENV{LIST}) or die; my %u; @todo = grep { !$u{$_}++ } map { chomp; $_ } <$l> }
    my @arrays = /public static final int\[\] (\w+) = \{/g;
    for my $t (@todo) {
      my ($s, $a, $id) = split / /, $t; $id = hex $id;
      next if /public static final int \Q${s}_android_$a\E = /;
      s!(public static final int\[\] \Q$s\E = \{)([^\}]*)(\};)!
        my ($o, $b, $c) = ($1, $2, $3);
        my @v = map { /^0x/i ? hex($_) : $_ } ($b =~ /(0x[0-9a-fA-F]+|\d+)/g);
        $p = grep { $_ < $id } @v; splice @v, $p, 0, $id;
        "$o\n            " . join(", ", map { sprintf "0x%08x", $_ } @v) . "\n        $c\n" .
        "        public static final int ${s}_android_$a = $p;" !e or next;
      my @longer = grep { $_ ne $s && index($_, "${s}_") == 0 } @arrays;
      s{(public static final int (\Q$s\E_\w+) = )(\d+);}{
        my ($d, $n, $i) = ($1, $2, $3);
        (grep { index($n, "${_}_") == 0 } @longer) || $n eq "${s}_android_$a" || $i < $p ? "$d$i;" : $d . ($i + 1) . ";" }ge;
    }'
}

# Pre-declare every id created with @+id/ anywhere (app and AARs): aapt v1 rejects forward @id/ references.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' --include='*.xml' "$RES_DIR" ${lib_res_dirs[@]+"${lib_res_dirs[@]}"} || true; } |
    sed 's#^@+id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$OUT_DIR/extra-ids/values/ids.xml"
res_args+=(-S "$OUT_DIR/extra-ids")

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${packages[@]}" | awk '!seen[$0]++' | paste -sd: -)")
fi

cmd=("$AAPT" package -f -m --auto-add-overlay
     -M "$MANIFEST"
     -I "$FRAMEWORK_RES"
     "${res_args[@]}"
     ${asset_args[@]+"${asset_args[@]}"}
     -J "$GEN_DIR"
     ${extra[@]+"${extra[@]}"}
     -F "$APK")
printf '%q ' "${cmd[@]}" > "$OUT_DIR/aapt-command.txt"; echo >> "$OUT_DIR/aapt-command.txt"
"${cmd[@]}"
fix_new_attrs
echo "aapt: $(find "$GEN_DIR" -name R.java | wc -l) R.java files, ${#packages[@]} library packages, apk $APK"
